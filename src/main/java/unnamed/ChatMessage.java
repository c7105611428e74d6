/*
 * Holds one chat message as an immutable proto3 value, encoded by the shared ADAPTER that the
 * static initializer creates. The constructor stores each argument and an unmodifiable copy of the
 * target user ids. equals, hashCode and toString then walk the fields in the order the constructor
 * takes them. hashCode caches its result in the inherited hashCode field, and toString leaves out
 * optional entries that are null or empty.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import com.squareup.wire.internal.Internal;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okio.ByteString;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public final class ChatMessage extends Message2 {
    /**
     * The static block sets this before any instance is built, so the constructor's super call
     * sees it already assigned.
     */
    public static final PresenceMessageAdapter ADAPTER;
    public final String chatId;
    public final String channelId;
    public final String channelIndex;
    public final String peerId;
    public final String displayName;
    public final long createdAt;
    public final Long createdAtMs;
    public final boolean pinned;
    public final String payload;
    public final int payloadType;
    public final String userId;
    public final boolean isEdited;
    public final Instant obsoleteCreatedAt;
    public final List targetUserIds;

    static {
        KClass classRef = Reflection.getOrCreateKotlinClass(ChatMessage.class);
        ADAPTER = new PresenceMessageAdapter(FieldEncoding.LENGTH_DELIMITED, classRef, Syntax.PROTO_3, null);
    }

    /**
     * Arguments arrive in a different order from the field declarations, so callers must follow
     * this parameter list rather than the field list. toString treats obsolete_created_at,
     * created_at_ms, channel_id and channel_index as possibly null.
     */
    public ChatMessage(String chat_id, String peer_id, String user_id, String display_name, boolean pinned, boolean is_edited, int payload_type, String payload, Instant obsolete_created_at, ArrayList target_user_ids, long created_at, Long created_at_ms, String channel_id, String channel_index, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.chatId = chat_id;
        this.peerId = peer_id;
        this.userId = user_id;
        this.displayName = display_name;
        this.pinned = pinned;
        this.isEdited = is_edited;
        this.payloadType = payload_type;
        this.payload = payload;
        this.obsoleteCreatedAt = obsolete_created_at;
        this.createdAt = created_at;
        this.createdAtMs = created_at_ms;
        this.channelId = channel_id;
        this.channelIndex = channel_index;
        // Storing a copy means later changes to the caller's ArrayList reach neither this message
        // nor its cached hash.
        this.targetUserIds = Internal.immutableCopyOf("target_user_ids", target_user_ids);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChatMessage)) {
            return false;
        }
        ChatMessage that = (ChatMessage) obj;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unrecognised bytes compare unequal.
        if (Intrinsics.areEqual(this.unknownFields(), that.unknownFields()) && Intrinsics.areEqual(this.chatId, that.chatId) && Intrinsics.areEqual(this.peerId, that.peerId) && Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.displayName, that.displayName) && this.pinned == that.pinned && this.isEdited == that.isEdited && this.payloadType == that.payloadType && Intrinsics.areEqual(this.payload, that.payload) && Intrinsics.areEqual(this.obsoleteCreatedAt, that.obsoleteCreatedAt) && Intrinsics.areEqual(this.targetUserIds, that.targetUserIds) && this.createdAt == that.createdAt && Intrinsics.areEqual(this.createdAtMs, that.createdAtMs) && Intrinsics.areEqual(this.channelId, that.channelId) && Intrinsics.areEqual(this.channelIndex, that.channelIndex)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero marks the hash as not yet computed, so a message whose real hash is zero recomputes
        // it on every call.
        if (hashCode == 0) {
            int result = this.unknownFields().hashCode() * 37;
            result = HashUtil.combineHash(this.chatId, result, 37);
            result = HashUtil.combineHash(this.peerId, result, 37);
            result = HashUtil.combineHash(this.userId, result, 37);
            result = ParsingUtilsKt.hashCombine(ParsingUtilsKt.hashCombine(HashUtil.combineHash(this.displayName, result, 37), 37, this.pinned), 37, this.isEdited);
            // Each step adds a field's hash and then multiplies by 37. For example, a running
            // result of 10 and a payloadType of 3 give (3 + 10) * 37 = 481. Reordering these steps
            // changes every hash value.
            result = (Integer.hashCode(this.payloadType) + result) * 37;
            result = HashUtil.combineHash(this.payload, result, 37);
            result = (result + (this.obsoleteCreatedAt != null ? this.obsoleteCreatedAt.hashCode() : 0)) * 37;
            result = HashUtil.combineHash(this.targetUserIds, result, 37);
            result = (Long.hashCode(this.createdAt) + result) * 37;
            result = (result + (this.createdAtMs != null ? this.createdAtMs.hashCode() : 0)) * 37;
            result = (result + (this.channelId != null ? this.channelId.hashCode() : 0)) * 37;
            // The last field is added without the trailing multiply, which closes the chain.
            hashCode = result + (this.channelIndex != null ? this.channelIndex.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        ArrayList numArrays = new ArrayList();
        ParsingUtilsKt.addConcatenated(this.chatId, "chat_id=", numArrays);
        ParsingUtilsKt.addConcatenated(this.peerId, "peer_id=", numArrays);
        ParsingUtilsKt.addConcatenated(this.userId, "user_id=", numArrays);
        ParsingUtilsKt.addConcatenated(this.displayName, "display_name=", numArrays);
        HashUtil.addEntry("pinned=", this.pinned, numArrays);
        HashUtil.addEntry("is_edited=", this.isEdited, numArrays);
        numArrays.add("payload_type=" + this.payloadType);
        ParsingUtilsKt.addConcatenated(this.payload, "payload=", numArrays);
        if (this.obsoleteCreatedAt != null) {
            numArrays.add("obsolete_created_at=" + this.obsoleteCreatedAt);
        }
        // An empty target list is omitted, as are the null values checked below, so the printed
        // form lists only fields that carry a value.
        if (!this.targetUserIds.isEmpty()) {
            numArrays.add("target_user_ids=".concat(Internal.sanitize(this.targetUserIds)));
        }
        numArrays.add("created_at=" + this.createdAt);
        if (this.createdAtMs != null) {
            numArrays.add("created_at_ms=" + this.createdAtMs);
        }
        if (this.channelId != null) {
            ParsingUtilsKt.addConcatenated(this.channelId, "channel_id=", numArrays);
        }
        if (this.channelIndex != null) {
            ParsingUtilsKt.addConcatenated(this.channelIndex, "channel_index=", numArrays);
        }
        // A limit of -1 means no truncation, so the "..." marker never appears.
        return CollectionsKt.joinToString(numArrays, ", ", "ChatMessage{", "}", -1, "...", null);
    }
}
