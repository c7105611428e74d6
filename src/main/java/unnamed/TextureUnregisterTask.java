/*
 * A Runnable that unregisters one texture id from a FlutterJNI, and does nothing if the JNI is no
 * longer attached when it runs.
 */
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

public final class TextureUnregisterTask implements Runnable {
    public final long textureId;
    public final FlutterJNI flutterJni;

    public TextureUnregisterTask(long textureId, FlutterJNI flutterJni) {
        this.textureId = textureId;
        this.flutterJni = flutterJni;
    }

    @Override
    public final void run() {
        if (!flutterJni.isAttached()) {
            return;
        }
        flutterJni.unregisterTexture(textureId);
    }
}
