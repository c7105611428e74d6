package unnamed;

import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

/**
 * A message whose fields no adapter in the tree names: its whole content is its unknown fields,
 * which decide equality.
 */
public abstract class UnknownFieldsMessage extends Message2 {
    public UnknownFieldsMessage(ProtoAdapter adapter, ByteString unknownFields) {
        super(adapter, unknownFields);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || obj != null && obj.getClass() == getClass()
                && unknownFields().equals(((UnknownFieldsMessage) obj).unknownFields());
    }

    @Override
    public final int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "{}";
    }
}
