// Stand-in for Flutter's BinaryMessenger.BinaryMessageHandler: receives the messages sent on the
// channel it is registered for, and answers each through its reply.
package unnamed;

import java.nio.ByteBuffer;

public interface MessageHandler {
    void onMessage(ByteBuffer message, BinaryReplyHandler reply);
}
