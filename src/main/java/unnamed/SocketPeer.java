/*
 * Immutable protobuf message for one room-socket peer, encoded and decoded by SocketPeerAdapter.
 * The three id and name strings are never null. picture and customParticipantId stay null when
 * absent. equals and hashCode include unknown fields. The getters expose the record under
 * room-peer names.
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
 * Proto3 peer record of the room socket: sent in JoinRoomRequest and listed in
 * RoomPeersInfoResponse.
 */
public final class SocketPeer extends Message2 {
    public static final SocketPeerAdapter ADAPTER = new SocketPeerAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(SocketPeer.class), Syntax.PROTO_3, null);
    public final String peerId;
    public final String userId;
    public final String displayName;
    public final String picture;
    public final String customParticipantId;

    public SocketPeer(String peerId, String userId, String displayName, String picture, String customParticipantId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // getClass throws NullPointerException for a null peerId, userId or displayName, so these
        // three are guaranteed non-null. picture and customParticipantId are stored as given, null
        // included.
        peerId.getClass();
        this.peerId = peerId;
        userId.getClass();
        this.userId = userId;
        displayName.getClass();
        this.displayName = displayName;
        this.picture = picture;
        this.customParticipantId = customParticipantId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SocketPeer)) {
            return false;
        }
        SocketPeer other = (SocketPeer) obj;
        // Unknown fields take part, so two peers with the same known fields but different
        // unrecognized bytes are not equal.
        return Intrinsics.areEqual(unknownFields(), other.unknownFields()) && Intrinsics.areEqual(this.peerId, other.peerId) && Intrinsics.areEqual(this.userId, other.userId) && Intrinsics.areEqual(this.displayName, other.displayName) && Intrinsics.areEqual(this.picture, other.picture) && Intrinsics.areEqual(this.customParticipantId, other.customParticipantId);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // hash that really comes out as 0 is therefore recomputed on each call. The cache stays
        // valid because every field is final.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 before adding the next field's hash, so field order
            // affects the result. A null optional field adds 0.
            result = result * 37 + (peerId != null ? peerId.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (displayName != null ? displayName.hashCode() : 0);
            result = result * 37 + (picture != null ? picture.hashCode() : 0);
            result = result * 37 + (customParticipantId != null ? customParticipantId.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        ArrayList parts = new ArrayList();
        ParsingUtilsKt.addConcatenated(peerId, "peer_id=", parts);
        ParsingUtilsKt.addConcatenated(userId, "user_id=", parts);
        ParsingUtilsKt.addConcatenated(displayName, "display_name=", parts);
        // Absent optional fields are left out of the text instead of being printed as null.
        if (picture != null) {
            ParsingUtilsKt.addConcatenated(picture, "picture=", parts);
        }
        if (customParticipantId != null) {
            ParsingUtilsKt.addConcatenated(customParticipantId, "custom_participant_id=", parts);
        }
        // A limit of -1 means no truncation, so every part appears, joined by ", " inside
        // "SocketPeer{" and "}".
        return CollectionsKt.joinToString(parts, ", ", "SocketPeer{", "}", -1, "...", null);
    }

    /** A peer with no unknown fields, as the client builds it for its own join. */
    public SocketPeer(String peerId, String userId, String displayName, String picture, String customParticipantId) {
        // Uses ByteString.EMPTY, so the peer encodes with nothing after its known fields.
        this(peerId, userId, displayName, picture, customParticipantId, ByteString.EMPTY);
    }

    // The room's view of a peer under the names the self controller reads; this message carries
    // the ids, the name and the picture only.
    public final String getId() {
        return peerId;
    }

    public final String getName() {
        return displayName;
    }

    public final String getParticipantId() {
        return customParticipantId;
    }

    public final String getParticipantUuid() {
        return userId;
    }

    /**
     * getClientId, getStageStatus and getMetadata always return null, and isHidden always returns
     * false. Callers must treat these as unknown rather than as real values.
     */
    public final String getClientId() {
        return null;
    }

    public final boolean isHidden() {
        return false;
    }

    public final StageStatus getStageStatus() {
        return null;
    }

    public final PeerMetadata getMetadata() {
        return null;
    }
}
