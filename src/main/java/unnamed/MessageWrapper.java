/*
 * Holds one optional session description as a Wire message whose adapter is the MessageSerializer
 * instance in ADAPTER. Equality covers the description and the unknown fields kept from decoding.
 * The hash is cached on the instance after it is first computed.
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
 * Proto3 wrapper as MessageSerializer reads and writes it: its only field, tag 1, is a session
 * description.
 */
public final class MessageWrapper extends Message2 {
    public static final MessageSerializer ADAPTER = new MessageSerializer(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(MessageWrapper.class), Syntax.PROTO_3, null);
    public final SfuSessionDescription chatDescription;

    public MessageWrapper(SfuSessionDescription chatDescription, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.chatDescription = chatDescription;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MessageWrapper)) {
            return false;
        }
        MessageWrapper other = (MessageWrapper) obj;
        return Intrinsics.areEqual(unknownFields(), other.unknownFields()) && Intrinsics.areEqual(this.chatDescription, other.chatDescription);
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field caches the result, with zero meaning not yet computed, so a
        // hash that works out to zero is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (chatDescription != null ? chatDescription.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        ArrayList parts = new ArrayList();
        if (chatDescription != null) {
            parts.add("chat_description=" + chatDescription);
        }
        // Only a non-null description is listed; with none the text is MessageWrapper{}.
        return CollectionsKt.joinToString(parts, ", ", "MessageWrapper{", "}", -1, "...", null);
    }
}
