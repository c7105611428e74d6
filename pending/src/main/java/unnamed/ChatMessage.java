package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

/**
 * equals, hashCode and toString each cover every field, so a new field must be added to all three.
 */
public final class ChatMessage extends Message2 {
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
        // ADAPTER is set in the static initializer, before any constructor passes it to super.
        ClassRef classRef = KClassLookup.classOf(ChatMessage.class);
        ADAPTER = new PresenceMessageAdapter(FieldEncodingType.LENGTH_DELIMITED, classRef, ProtoSyntax.PROTO_3, null);
    }

    /**
     * Parameter order differs from field declaration order; callers must follow the parameter
     * list.
     */
    public ChatMessage(String chat_id, String peer_id, String user_id, String display_name, boolean pinned, boolean is_edited, int payload_type, String payload, Instant obsolete_created_at, ArrayList target_user_ids, long created_at, Long created_at_ms, String channel_id, String channel_index, UnknownFields unknownFields) {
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
        // toString calls isEmpty on targetUserIds without a null check, so this result must not be
        // null.
        this.targetUserIds = MessageInternals.immutableCopyOf("target_user_ids", target_user_ids);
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
        if (Equality.areEqual(this.unknownFields(), that.unknownFields()) && Equality.areEqual(this.chatId, that.chatId) && Equality.areEqual(this.peerId, that.peerId) && Equality.areEqual(this.userId, that.userId) && Equality.areEqual(this.displayName, that.displayName) && this.pinned == that.pinned && this.isEdited == that.isEdited && this.payloadType == that.payloadType && Equality.areEqual(this.payload, that.payload) && Equality.areEqual(this.obsoleteCreatedAt, that.obsoleteCreatedAt) && Equality.areEqual(this.targetUserIds, that.targetUserIds) && this.createdAt == that.createdAt && Equality.areEqual(this.createdAtMs, that.createdAtMs) && Equality.areEqual(this.channelId, that.channelId) && Equality.areEqual(this.channelIndex, that.channelIndex)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // 0 marks the hash as not yet computed, so a message whose hash is 0 is recomputed on
        // every call; caching relies on every field being final.
        int hashCode = this.cachedHashCode;
        if (hashCode == 0) {
            // Each step multiplies by 37 before the next field is added, so field order changes
            // the result; null optional fields contribute 0.
            int result = this.unknownFields().hashCode() * 37;
            result = HashUtil.mixString(this.chatId, result, 37);
            result = HashUtil.mixString(this.peerId, result, 37);
            result = HashUtil.mixString(this.userId, result, 37);
            result = ParsingUtilsKt.hashCombine(ParsingUtilsKt.hashCombine(HashUtil.mixString(this.displayName, result, 37), 37, this.pinned), 37, this.isEdited);
            result = (Integer.hashCode(this.payloadType) + result) * 37;
            result = HashUtil.mixString(this.payload, result, 37);
            result = (result + (this.obsoleteCreatedAt != null ? this.obsoleteCreatedAt.hashCode() : 0)) * 37;
            result = HashUtil.mixList(this.targetUserIds, result, 37);
            result = (Long.hashCode(this.createdAt) + result) * 37;
            result = (result + (this.createdAtMs != null ? this.createdAtMs.hashCode() : 0)) * 37;
            result = (result + (this.channelId != null ? this.channelId.hashCode() : 0)) * 37;
            hashCode = result + (this.channelIndex != null ? this.channelIndex.hashCode() : 0);
            this.cachedHashCode = hashCode;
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
        HashUtil.addBooleanField("pinned=", this.pinned, numArrays);
        HashUtil.addBooleanField("is_edited=", this.isEdited, numArrays);
        numArrays.add("payload_type=" + this.payloadType);
        ParsingUtilsKt.addConcatenated(this.payload, "payload=", numArrays);
        // Optional fields are printed only when set and the list only when non-empty, while scalar
        // fields are always printed.
        if (this.obsoleteCreatedAt != null) {
            numArrays.add("obsolete_created_at=" + this.obsoleteCreatedAt);
        }
        if (!this.targetUserIds.isEmpty()) {
            numArrays.add("target_user_ids=".concat(MessageInternals.sanitize(this.targetUserIds)));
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
        return CollectionJoins.joinToString(numArrays, ", ", "ChatMessage{", "}", null, 56);
    }
}
