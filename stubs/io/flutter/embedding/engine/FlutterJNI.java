// Stand-in for the Flutter engine's JNI entry points (io.flutter.embedding.engine.FlutterJNI).
// No native engine runs here: a platform reply goes straight to the Dart-side reply that waits under
// its id (see unnamed.DartMessenger.handleMessageFromDart), and image and texture calls have no
// native side to reach.
package io.flutter.embedding.engine;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import unnamed.BinaryReply;

public class FlutterJNI {
    private boolean attached;
    private int nextReplyId = 1;
    private final Map<Integer, BinaryReply> dartReplies = new HashMap<>();

    /** The decoded image size for the native image generator; no generator exists here. */
    public static void b(long imageGenerator, int width, int height) {
    }

    public void attachToNative() {
        attached = true;
    }

    public void detachFromNativeAndReleaseResources() {
        attached = false;
    }

    public boolean isAttached() {
        return attached;
    }

    /** Nothing renders here, so no texture is registered and there is nothing to release. */
    public void unregisterTexture(long textureId) {
    }

    /** Keeps the Dart side's reply for a message sent from Dart; returns the id its answer uses. */
    public synchronized int addDartReply(BinaryReply reply) {
        int replyId = nextReplyId++;
        dartReplies.put(replyId, reply);
        return replyId;
    }

    public void invokePlatformMessageEmptyResponseCallback(int replyId) {
        BinaryReply reply = takeDartReply(replyId);
        if (reply != null) {
            reply.onReply(null);
        }
    }

    /** Hands the first {@code position} bytes of the message to the Dart side, as the engine copies them. */
    public void invokePlatformMessageResponseCallback(int replyId, ByteBuffer message, int position) {
        BinaryReply reply = takeDartReply(replyId);
        if (reply != null) {
            ByteBuffer copy = ByteBuffer.allocate(position);
            ByteBuffer source = message.duplicate();
            source.rewind();
            source.limit(position);
            copy.put(source);
            copy.rewind();
            reply.onReply(copy);
        }
    }

    private synchronized BinaryReply takeDartReply(int replyId) {
        return dartReplies.remove(replyId);
    }
}
