package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RoomParticipants extends m71 {
    public static final RoomParticipantsAdapter ADAPTER;
    public final String displayName;
    public final ParticipantCapabilities capabilities;
    public final String peerId;
    public final List producerStates;
    public final String userId;

    static {
        // The adapter is built in the static initializer, so it exists before the first
        // constructor passes it to m71.
        zj kClass = cs1.a(RoomParticipants.class);
        lg2 syntax = lg2.PROTO_3;
        ADAPTER = new RoomParticipantsAdapter(jb0.LENGTH_DELIMITED, kClass, syntax, (Object) null);
    }

    public RoomParticipants(String peerId, ArrayList producerStates, String displayName, String userId, ParticipantCapabilities capabilities, wf unknownFields) {
        super(ADAPTER, unknownFields);
        this.peerId = peerId;
        this.displayName = displayName;
        this.userId = userId;
        this.capabilities = capabilities;
        // The list is stored as qb1.W returns it. equals, hashCode and toString all read this
        // stored value.
        this.producerStates = qb1.W("producer_states", producerStates);
    }

    public final String getPeerId() {
        return this.peerId;
    }

    public final List getProducerStates() {
        return this.producerStates;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RoomParticipants)) {
            return false;
        }
        RoomParticipants roomParticipants = (RoomParticipants) obj;
        // Unknown fields from a() are compared first, then every declared field. Two messages that
        // differ only in unknown fields are not equal.
        return rr0.e(a(), roomParticipants.a()) && rr0.e(this.peerId, roomParticipants.peerId) && rr0.e(this.producerStates, roomParticipants.producerStates) && rr0.e(this.displayName, roomParticipants.displayName) && rr0.e(this.userId, roomParticipants.userId) && rr0.e(this.capabilities, roomParticipants.capabilities);
    }

    @Override
    public final int hashCode() {
        // A cached 0 means the hash has not been computed yet, so a hash that really is 0 is
        // recomputed on every call.
        int i = this.m;
        if (i != 0) {
            return i;
        }
        // The fields are folded in a fixed order with multiplier 37. Changing the order changes
        // every hash.
        int hash = HashUtil.combineHash(this.displayName, HashUtil.combineListHash(this.producerStates, HashUtil.combineHash(this.peerId, a().hashCode() * 37, 37), 37), 37);
        String user = this.userId;
        // Null userId and capabilities count as 0. With both null the result is hash * 37.
        int withUser = (hash + (user != null ? user.hashCode() : 0)) * 37;
        ParticipantCapabilities caps = this.capabilities;
        int result = withUser + (caps != null ? caps.hashCode() : 0);
        this.m = result;
        return result;
    }

    @Override // java.lang.Object
    public final String toString() {
        ArrayList arrayList = new ArrayList();
        ParsingUtilsKt.addConcatenated(this.peerId, "peer_id=", arrayList);
        // producer_states is shown only when it is non-empty, and user_id and capabilities only
        // when they are non-null.
        if (!this.producerStates.isEmpty()) {
            HashUtil.addListEntry("producer_states=", this.producerStates, arrayList);
        }
        ParsingUtilsKt.addConcatenated(this.displayName, "display_name=", arrayList);
        String str = this.userId;
        if (str != null) {
            ParsingUtilsKt.addConcatenated(str, "user_id=", arrayList);
        }
        ParticipantCapabilities caps = this.capabilities;
        if (caps != null) {
            arrayList.add("capabilities=" + caps);
        }
        // The entries are joined with ", " inside "RoomParticipants{" and "}", in the order they
        // were added.
        return xk.g0(arrayList, ", ", "RoomParticipants{", "}", null, 56);
    }
}
