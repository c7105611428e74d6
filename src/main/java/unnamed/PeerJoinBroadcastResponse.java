/*
 * A protocol message carrying one optional participant value plus any unknown fields; ADAPTER
 * handles the wire encoding. equals compares the unknown fields and then the participant. hashCode
 * caches its result in the inherited hashCode field, and toString prints only fields that are set.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;
import kotlin.reflect.KClass;
import java.util.ArrayList;

public final class PeerJoinBroadcastResponse extends Message2 {
    public static final PeerJoinBroadcastResponseAdapter ADAPTER;

    static {
        // The adapter is built once for this class, with length-delimited encoding and proto3
        // syntax.
        final KClass kClass = Reflection.getOrCreateKotlinClass(PeerJoinBroadcastResponse.class);
        ADAPTER = new PeerJoinBroadcastResponseAdapter(FieldEncoding.LENGTH_DELIMITED, kClass, Syntax.PROTO_3, null);
    }

    public final RoomParticipants participant;

    public PeerJoinBroadcastResponse(RoomParticipants roomParticipants, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Rejects null unknownFields, while participant may be null.
        unknownFields.getClass();
        this.participant = roomParticipants;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PeerJoinBroadcastResponse)) {
            return false;
        }
        final ByteString unknownFields = unknownFields();
        final PeerJoinBroadcastResponse that = (PeerJoinBroadcastResponse) other;
        if (!ObjectsUtil.equals(unknownFields, that.unknownFields())) {
            return false;
        }
        if (ObjectsUtil.equals(this.participant, that.participant)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A cached 0 means the hash has not been computed yet, so a hash that really is 0 is
        // recomputed on every call.
        int prevHash = this.hashCode;
        if (prevHash == 0) {
            int unknownFieldsHash = this.unknownFields().hashCode();
            RoomParticipants roomParticipants = this.participant;
            int participantHashCode = roomParticipants != null ? roomParticipants.hashCode() : 0;
            // Example: an unknown-fields hash of 1 and a participant hash of 5 give 1 * 37 + 5 =
            // 42. A null participant adds 0.
            prevHash = unknownFieldsHash*37 + participantHashCode;
            this.hashCode = prevHash;
        }
        return prevHash;
    }

    @Override
    public final String toString() {
        final ArrayList list = new ArrayList<>();
        RoomParticipants roomParticipants = this.participant;
        if (roomParticipants != null) {
            // A null participant is left out, which gives just PeerJoinBroadcastResponse{}.
            list.add("participant=".concat(String.valueOf(roomParticipants)));
        }
        // A limit of -1 means every entry is joined, with nothing cut short.
        return CollectionsKt.joinToString(list, ", ", "PeerJoinBroadcastResponse{", "}", -1, "...", null);
    }
}
