/*
 * A proto3 Wire message asking to join a room. It carries the peer, the room id, optional
 * organization, hive flag, preset bytes, timestamp and a capabilities list. The shared ADAPTER
 * handles encoding, and the base class keeps unknown fields. equals, hashCode and toString cover
 * every field, and hashCode caches its result in the inherited hashCode field. Both short
 * constructors delegate to the full one, so its null checks and list copy always run.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import com.squareup.wire.internal.Internal;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;

public final class JoinRoomRequest extends Message2 {
    /**
     * One adapter instance is shared by every JoinRoomRequest. It is set up for length-delimited
     * encoding and proto3 syntax.
     */
    public static final SessionProtoAdapter ADAPTER = new SessionProtoAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(JoinRoomRequest.class), Syntax.PROTO_3, null);
    public final List capabilities;
    public final SocketPeer peer;
    public final ByteString preset;
    public final Long timestamp;
    public final String roomUuid;
    public final String organizationId;
    public final Boolean useHive;

    public JoinRoomRequest(SocketPeer peer, String roomUuid, String organizationId, Boolean useHive, ByteString preset, List capabilities, Long timestamp, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // roomUuid and unknownFields must be non-null; the getClass calls throw on null.
        roomUuid.getClass();
        unknownFields.getClass();
        this.peer = peer;
        this.roomUuid = roomUuid;
        this.organizationId = organizationId;
        this.useHive = useHive;
        this.preset = preset;
        this.timestamp = timestamp;
        // Wire's immutableCopyOf stores an immutable copy, so later changes to the caller's list
        // do not show here.
        this.capabilities = Internal.immutableCopyOf("capabilities", capabilities);
    }

    /** The join request of [peer] (sent as its socket peer) for the room [roomUuid]. */
    public JoinRoomRequest(RoomPeerInfo peer, String roomUuid) {
        // Copies the five identity fields of the RoomPeerInfo into a new SocketPeer with empty
        // unknown fields. The mutable ArrayList passed here is then copied by the full
        // constructor.
        this(new SocketPeer(peer.peerId, peer.userId, peer.displayName, peer.displayPictureUrl, peer.customParticipantId, ByteString.EMPTY), roomUuid, null, null, null, new ArrayList(), null, ByteString.EMPTY);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof JoinRoomRequest)) {
            return false;
        }
        // Unknown fields are compared first. Two requests with equal known fields but different
        // extra bytes are not equal.
        ByteString unknownFields = unknownFields();
        JoinRoomRequest joinRoomRequest = (JoinRoomRequest) obj;
        if (!ObjectsUtil.e(unknownFields, joinRoomRequest.unknownFields())) {
            return false;
        }
        if (!ObjectsUtil.e(this.peer, joinRoomRequest.peer)) {
            return false;
        }
        if (!ObjectsUtil.e(this.roomUuid, joinRoomRequest.roomUuid)) {
            return false;
        }
        if (!ObjectsUtil.e(this.organizationId, joinRoomRequest.organizationId)) {
            return false;
        }
        if (!ObjectsUtil.e(this.useHive, joinRoomRequest.useHive)) {
            return false;
        }
        if (!ObjectsUtil.e(this.preset, joinRoomRequest.preset)) {
            return false;
        }
        if (!ObjectsUtil.e(this.capabilities, joinRoomRequest.capabilities)) {
            return false;
        }
        if (!ObjectsUtil.e(this.timestamp, joinRoomRequest.timestamp)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A cached 0 means not yet computed. A hash that really comes out as 0 is therefore
        // recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Each field is added and then multiplied by 37 before the next, with null fields adding
        // 0. For example, starting at unknownFields hash 1 with a null peer gives (37 + 0) * 37 =
        // 1369 before roomUuid is mixed in.
        int hashCode = unknownFields().hashCode() * 37;
        SocketPeer protoAdapters = this.peer;
        int hashCode2 = (hashCode + (protoAdapters != null ? protoAdapters.hashCode() : 0)) * 37;
        String str = this.roomUuid;
        int b = HashUtil.combineHash(str, hashCode2, 37);
        String str2 = this.organizationId;
        int hashCode3 = (b + (str2 != null ? str2.hashCode() : 0)) * 37;
        Boolean bool = this.useHive;
        int hashCode4 = (hashCode3 + (bool != null ? bool.hashCode() : 0)) * 37;
        ByteString unknownFields = this.preset;
        int hashCode5 = (hashCode4 + (unknownFields != null ? unknownFields.hashCode() : 0)) * 37;
        List list = this.capabilities;
        int c = HashUtil.combineHash(list, hashCode5, 37);
        Long l = this.timestamp;
        // The last field is added without a further multiply, and the sum is stored so later calls
        // return at once.
        int hashCode6 = c + (l != null ? l.hashCode() : 0);
        this.hashCode = hashCode6;
        return hashCode6;
    }

    public final String toString() {
        // roomUuid is always listed. Other fields are listed only when non-null, and capabilities
        // only when non-empty; unknown fields never appear.
        ArrayList arrayList = new ArrayList();
        SocketPeer protoAdapters = this.peer;
        if (protoAdapters != null) {
            arrayList.add("peer=" + protoAdapters);
        }
        ParsingUtilsKt.addConcatenated(this.roomUuid, "room_uuid=", arrayList);
        String str = this.organizationId;
        if (str != null) {
            ParsingUtilsKt.addConcatenated(str, "organization_id=", arrayList);
        }
        Boolean bool = this.useHive;
        if (bool != null) {
            HashUtil.addEntry("use_hive=", bool, arrayList);
        }
        ByteString unknownFields = this.preset;
        if (unknownFields != null) {
            arrayList.add("preset=" + unknownFields);
        }
        List list = this.capabilities;
        if (!list.isEmpty()) {
            HashUtil.addEntry("capabilities=", list, arrayList);
        }
        Long l = this.timestamp;
        if (l != null) {
            arrayList.add("timestamp=" + l);
        }
        // A limit of -1 means no truncation, so "..." is never appended. The result is like
        // JoinRoomRequest{room_uuid=r1, use_hive=true}.
        return CollectionsKt.joinToString(arrayList, ", ", "JoinRoomRequest{", "}", -1, "...", null);
    }

    /**
     * Shorthand taking only peer and roomUuid. The other fields are null, capabilities is empty
     * and unknown fields are ByteString.EMPTY.
     */
    public JoinRoomRequest(SocketPeer peer, String roomUuid) {
        // Unlike the RoomPeerInfo constructor, this one passes EmptyList, which the full
        // constructor still copies.
        this(peer, roomUuid, null, null, null, EmptyList.INSTANCE, null, ByteString.EMPTY);
    }
}
