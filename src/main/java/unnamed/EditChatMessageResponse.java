/*
 * Wire protobuf message carrying an optional chat message plus any unknown fields, with equality,
 * a cached hash and a readable string built from both. The shared ADAPTER, declared for proto3
 * with length-delimited encoding, is handed to the base class along with the unknown fields.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;
import java.util.ArrayList;

public final class EditChatMessageResponse extends Message2 {

    public static final MessageAdapter ADAPTER = new MessageAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(EditChatMessageResponse.class), Syntax.PROTO_3, null);

    public final ChatMessage message;

    public EditChatMessageResponse(ChatMessage chatMessage, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.message = chatMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EditChatMessageResponse)) {
            return false;
        }
        EditChatMessageResponse editChatMessageResponse = (EditChatMessageResponse) obj;
        // Two responses are equal only when both their unknown fields and their messages match,
        // and two null messages count as equal.
        return ObjectsUtil.equal(unknownFields(), editChatMessageResponse.unknownFields()) && ObjectsUtil.equal(this.message, editChatMessageResponse.message);
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field caches the result, with zero meaning not yet computed, so a
        // hash that really is zero is recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The hash is the unknown-fields hash times 37 plus the message hash, with 0 used for a
        // null message.
        int hashCode = unknownFields().hashCode() * 37;
        ChatMessage chatMessage = this.message;
        int hashCode2 = hashCode + (chatMessage != null ? chatMessage.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    @Override
    public final String toString() {
        ArrayList arrayList = new ArrayList();
        ChatMessage chatMessage = this.message;
        if (chatMessage != null) {
            arrayList.add("message=" + chatMessage);
        }
        // The output looks like EditChatMessageResponse{message=...}, or EditChatMessageResponse{}
        // when message is null. The -1 means no element limit.
        return CollectionsKt.joinToString(arrayList, ", ", "EditChatMessageResponse{", "}", -1, "...", null);
    }
}
