/*
 * Holds one proto3 chat payload, an id string and its raw bytes, and compares it as a value.
 * Equality covers the unknown fields and both fields. The hash is computed on first use and stored
 * in the inherited hashCode field.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

/**
 * Proto3 chat payload: an id and its bytes. ChatPayloadAdapter encodes it.
 */
public final class ChatPayload extends Message2 {
    public static final ChatPayloadAdapter ADAPTER = new ChatPayloadAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(ChatPayload.class), Syntax.PROTO_3, null);
    public final String id;
    public final ByteString data;

    public ChatPayload(String id, ByteString data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Calling getClass() on a null argument throws NullPointerException, so neither field can
        // be null.
        id.getClass();
        this.id = id;
        data.getClass();
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChatPayload)) {
            return false;
        }
        ChatPayload other = (ChatPayload) obj;
        return Intrinsics.areEqual(unknownFields(), other.unknownFields()) && Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.data, other.data);
    }

    @Override
    public final int hashCode() {
        // 0 means "not yet computed"; a hash that really is 0 is worked out again on each call,
        // with the same result.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 before adding the next field's hash, so the result
            // depends on field order.
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (data != null ? data.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        ArrayList parts = new ArrayList();
        ParsingUtilsKt.addConcatenated(id, "id=", parts);
        // data is printed through okio's ByteString toString, which shows the bytes rather than
        // decoded text.
        parts.add("data=" + data);
        // The parts are joined with ", " inside "ChatPayload{" and "}", with no item limit (-1).
        return CollectionsKt.joinToString(parts, ", ", "ChatPayload{", "}", -1, "...", null);
    }
}
