/*
 * Sends at most one reply for a platform message back through FlutterJNI, keyed by replyId. The
 * AtomicBoolean lets only the first reply through, even when replies come from different threads.
 * Later attempts only report "Reply already submitted".
 */
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PlatformReplyCallback implements BinaryReplyHandler {
    public final AtomicBoolean replied = new AtomicBoolean(false);

    public final FlutterJNI flutterJni;
    public final int replyId;

    public PlatformReplyCallback(FlutterJNI flutterJni, int replyId) {
        this.flutterJni = flutterJni;
        this.replyId = replyId;
    }

    @Override
    public final void reply(ByteBuffer byteBuffer) {
        if (!this.replied.getAndSet(true)) {
            int id = this.replyId;
            FlutterJNI flutterJNI = this.flutterJni;
            // A null buffer sends the empty response. Otherwise the buffer goes out with its
            // current position as the third argument.
            if (byteBuffer == null) {
                flutterJNI.invokePlatformMessageEmptyResponseCallback(id);
            } else {
                flutterJNI.invokePlatformMessageResponseCallback(id, byteBuffer, byteBuffer.position());
            }
        } else {
            ErrorReporter.report("Reply already submitted");
        }
    }
}
