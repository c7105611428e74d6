/*
 * Forwards SurfaceTexture frame notifications to a Handler. Each onFrameAvailable posts this
 * Runnable, and run, on the handler's thread, latches the newest frame into the texture through
 * updateTexImage. The EGL fields and surfaceTexture are public and are not assigned in this class.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;

public final class TextureFrameListener implements SurfaceTexture.OnFrameAvailableListener, Runnable {
    public static final int[] eglConfigAttribs = {12352, 4, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 0, 12327, 12344, 12339, 4, 12344};

    public final Handler handler;
    public final int[] textureName;

    public EGLContext eglContext;
    public EGLDisplay eglDisplay;
    public EGLSurface eglSurface;
    public SurfaceTexture surfaceTexture;

    public TextureFrameListener(Handler handler) {
        this.handler = handler;
        // One-slot array that holds a single texture name.
        this.textureName = new int[1];
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Posting moves the frame work off the notifying thread onto the handler's thread.
        this.handler.post(this);
    }

    @Override
    public void run() {
        SurfaceTexture surface = this.surfaceTexture;
        // While surfaceTexture is null, run does nothing, so early notifications are dropped.
        if (surface != null) {
            try {
                // updateTexImage needs the GL context that owns the texture to be current on the
                // calling thread, which here is the handler's thread.
                surface.updateTexImage();
            } catch (RuntimeException ex) {
                // ignored
            }
        }
    }
}
