/*
 * Holds an immutable proto3 message with a room state, a participant list, selected peers and a
 * preferred-stream count, plus unknown fields kept by the base message. The static adapter
 * describes the message as length-delimited. equals, hashCode and toString all cover the same four
 * fields, and equals and hashCode also cover the unknown fields. hashCode stores its result in the
 * inherited hashCode field.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import com.squareup.wire.internal.Internal;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okio.ByteString;
import java.util.ArrayList;
import java.util.List;

public final class PeerJoinCompleteResponse extends Message2 {
    public static final ConnectedRoomsAdapter DESCRIPTOR;
    public final PeerJoinInfo roomState;
    public final List<RoomParticipants> participants;
    public final SelectedPeers selectedPeers;
    public final int maxPreferredStreams;

    static {
        KClass type = Reflection.getOrCreateKotlinClass(PeerJoinCompleteResponse.class);
        DESCRIPTOR = new ConnectedRoomsAdapter(FieldEncoding.LENGTH_DELIMITED, type, Syntax.PROTO_3, null);
    }

    public PeerJoinCompleteResponse(PeerJoinInfo roomState, ArrayList participants, SelectedPeers selectedPeers, int maxPreferredStreams, ByteString unknownFields) {
        super(DESCRIPTOR, unknownFields);
        // Null-checks unknownFields only after the superclass constructor has already received it.
        unknownFields.getClass();
        this.roomState = roomState;
        this.selectedPeers = selectedPeers;
        this.maxPreferredStreams = maxPreferredStreams;
        this.participants = Internal.immutableCopyOf("participants", participants);
    }

    public final PeerJoinInfo getRoomState() {
        return roomState;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PeerJoinCompleteResponse)) {
            return false;
        }
        PeerJoinCompleteResponse response = (PeerJoinCompleteResponse) other;
        return ObjectsUtil.areEqual(unknownFields(), response.unknownFields()) && ObjectsUtil.areEqual(roomState, response.roomState) && ObjectsUtil.areEqual(participants, response.participants) && ObjectsUtil.areEqual(selectedPeers, response.selectedPeers) && maxPreferredStreams == response.maxPreferredStreams;
    }

    @Override
    public final int hashCode() {
        int cached = this.hashCode;
        // Zero means the hash has not been computed yet, so a message whose hash really is 0
        // recomputes it on every call.
        if (cached != 0) {
            return cached;
        }
        int hash = unknownFields().hashCode() * 37;
        PeerJoinInfo state = roomState;
        // Each step multiplies the running hash by 37 and adds the next field, in the order
        // unknownFields, roomState, participants, selectedPeers, maxPreferredStreams; a null
        // roomState or selectedPeers contributes 0.
        int combined = HashUtil.combineHash(participants, (hash + (state != null ? state.hashCode() : 0)) * 37, 37);
        SelectedPeers peers = selectedPeers;
        int result = Integer.hashCode(maxPreferredStreams) + ((combined + (peers != null ? peers.hashCode() : 0)) * 37);
        this.hashCode = result;
        return result;
    }

    @Override
    public final String toString() {
        ArrayList parts = new ArrayList();
        PeerJoinInfo state = roomState;
        if (state != null) {
            parts.add("room_state=" + state);
        }
        List list = participants;
        // Null references and an empty participant list are left out, but max_preferred_streams is
        // always printed, even when it is 0.
        if (!list.isEmpty()) {
            HashUtil.addEntry("participants=", list, parts);
        }
        SelectedPeers peers = selectedPeers;
        if (peers != null) {
            parts.add("selected_peers=" + peers);
        }
        parts.add("max_preferred_streams=" + maxPreferredStreams);
        // A limit of -1 means joinToString never truncates, so the "..." marker is never used.
        return CollectionsKt.joinToString(parts, ", ", "PeerJoinCompleteResponse{", "}", -1, "...", null);
    }
}
