// Stand-in for Flutter's BinaryMessenger.BinaryReply as a message handler receives it: the handler
// answers the incoming message through it, once.
package unnamed;

import java.nio.ByteBuffer;

public interface BinaryReplyHandler {
    void reply(ByteBuffer reply);
}
