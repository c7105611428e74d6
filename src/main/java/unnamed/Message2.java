package unnamed;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

/**
 * Wire's Message as the Kotlin-generated messages here extend it: they have no builders.
 */
public abstract class Message2 extends Message {
    public Message2(ProtoAdapter adapter, ByteString unknownFields) {
        super(adapter, unknownFields);
    }

    @Override
    public Message.Builder newBuilder() {
        throw new AssertionError("Builders are only available in a javaInterop build");
    }
}
