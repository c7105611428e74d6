/*
 * Turns the binary reply to a key event into a boolean and passes it to the delegate's f method; a
 * null or empty reply gives false, and a null reply is also logged.
 */
package unnamed;

import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class KeyEmbedderResponderCallback implements BinaryReply {
    public final DefaultPayload delegate;

    public KeyEmbedderResponderCallback(DefaultPayload defaultPayload) {
        this.delegate = defaultPayload;
    }

    @Override // BinaryReply
    public final void onReply(ByteBuffer byteBuffer) {
        Boolean bool = Boolean.FALSE;
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).rewind();
            if (byteBuffer.capacity() != 0) {
                // Any nonzero first byte, such as 1, gives true.
                bool = Boolean.valueOf(byteBuffer.get() != 0);
            }
        } else {
            Log.w("KeyEmbedderResponder", "A null reply was received when sending a key event to the framework.");
        }
        this.delegate.f(bool.booleanValue());
    }
}
