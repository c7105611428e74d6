// Stand-in for Flutter's BinaryMessenger.BinaryReply as a sender receives it: the answer to a message
// sent on a channel (null when nobody answered).
package unnamed;

import java.nio.ByteBuffer;

public interface BinaryReply {
    void onReply(ByteBuffer reply);
}
