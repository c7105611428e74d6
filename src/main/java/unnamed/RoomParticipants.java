/*
 * Immutable proto3 message for one room participant, holding a peer id, a display name, an
 * optional user id, optional capabilities and a list of ProducerState, plus unknown fields. The
 * static ADAPTER, a length-delimited RoomParticipantsAdapter, does the wire reading and writing,
 * and every instance hands it to Message2. equals, hashCode and toString read only the stored
 * fields. hashCode caches its result in the inherited hashCode field.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import com.squareup.wire.internal.Internal;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okio.ByteString;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class RoomParticipants extends Message2 {
    /**
     * Built in the static block, before any constructor can pass it to super.
     */
    public static final RoomParticipantsAdapter ADAPTER;
    public final String displayName;
    public final ParticipantCapabilities capabilities;
    public final String peerId;
    public final List producerStates;
    public final String userId;

    static {
        KClass kClass = Reflection.getOrCreateKotlinClass(RoomParticipants.class);
        Syntax syntax = Syntax.PROTO_3;
        ADAPTER = new RoomParticipantsAdapter(FieldEncoding.LENGTH_DELIMITED, kClass, syntax, (Object) null);
    }

    /**
     * peerId, displayName, userId and capabilities are stored exactly as given, with no checks.
     */
    public RoomParticipants(String peerId, ArrayList producerStates, String displayName, String userId, ParticipantCapabilities capabilities, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.peerId = peerId;
        this.displayName = displayName;
        this.userId = userId;
        this.capabilities = capabilities;
        // The list is stored as Internal.immutableCopyOf returns it. equals, hashCode and toString all read this
        // stored value.
        this.producerStates = Internal.immutableCopyOf("producer_states", producerStates);
    }

    public final String getPeerId() {
        return this.peerId;
    }

    public final List getProducerStates() {
        return this.producerStates;
    }

    /** The peer's producers, as the join completion reads them. */
    public final List<ProducerState> getProducers() {
        // Returns the same stored list as getProducerStates, typed as ProducerState.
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
        // Unknown fields from unknownFields() are compared first, then every declared field. Two messages that
        // differ only in unknown fields are not equal.
        return Intrinsics.areEqual(unknownFields(), roomParticipants.unknownFields()) && Intrinsics.areEqual(this.peerId, roomParticipants.peerId) && Intrinsics.areEqual(this.producerStates, roomParticipants.producerStates) && Intrinsics.areEqual(this.displayName, roomParticipants.displayName) && Intrinsics.areEqual(this.userId, roomParticipants.userId) && Intrinsics.areEqual(this.capabilities, roomParticipants.capabilities);
    }

    @Override
    public final int hashCode() {
        // A cached 0 means not yet computed, so a hash that really is 0 is recomputed on every
        // call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The fold starts from unknownFields times 37, then adds peerId, producerStates and
        // displayName through combineHash with 37. userId and capabilities are added by hand, with
        // null counting as 0. Every field that equals compares takes part in this fold.
        int hash = HashUtil.combineHash(this.displayName, HashUtil.combineHash(this.producerStates, HashUtil.combineHash(this.peerId, unknownFields().hashCode() * 37, 37), 37), 37);
        String user = this.userId;
        int withUser = (hash + (user != null ? user.hashCode() : 0)) * 37;
        ParticipantCapabilities caps = this.capabilities;
        int result = withUser + (caps != null ? caps.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    @Override // java.lang.Object
    public final String toString() {
        ArrayList arrayList = new ArrayList();
        ParsingUtilsKt.addConcatenated(this.peerId, "peer_id=", arrayList);
        // An empty producer list is left out; userId and capabilities appear only when non-null.
        if (!this.producerStates.isEmpty()) {
            HashUtil.addEntry("producer_states=", this.producerStates, arrayList);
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
        // A limit of -1 means no truncation, so the "..." marker is never added.
        return CollectionsKt.joinToString(arrayList, ", ", "RoomParticipants{", "}", -1, "...", null);
    }
}
