/*
 * A Wire proto3 message holding a repeated list of SocketPeer entries plus unknown fields. Its
 * LENGTH_DELIMITED adapter is created once in the static block and passed to the base class.
 * equals, hashCode and toString all use the peers and unknownFields fields.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import com.squareup.wire.internal.Internal;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;
import kotlin.reflect.KClass;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RoomPeersInfoResponse extends Message2 {

    public static final com.squareup.wire.ProtoAdapter<RoomPeersInfoResponse> ADAPTER;
    public final List<SocketPeer> peers;

    static {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(RoomPeersInfoResponse.class);
        FieldEncoding fieldEncoding = FieldEncoding.LENGTH_DELIMITED;
        ADAPTER = new MessageListAdapter(fieldEncoding, orCreateKotlinClass, Syntax.PROTO_3, null);
    }

    public RoomPeersInfoResponse(ArrayList peers, ByteString unknownFields) {
        // A null unknownFields is rejected here with a NullPointerException.
        super(ADAPTER, (ByteString) Objects.requireNonNull(unknownFields));
        // Wire stores an immutable copy, so later changes to the passed list do not affect the
        // message.
        this.peers = Internal.immutableCopyOf("peers", peers);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RoomPeersInfoResponse)) {
            return false;
        }
        return ObjectsUtil.areEqual(unknownFields(), ((RoomPeersInfoResponse) obj).unknownFields()) && ObjectsUtil.areEqual(this.peers, ((RoomPeersInfoResponse) obj).peers);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited field, with 0 meaning not yet computed, so a true
        // hash of 0 is recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // For example, an unknown-fields hash of 1 and a peers hash of 5 give 1 × 37 + 5 = 42.
        int iHashCode = unknownFields().hashCode() * 37;
        int iHashCode2 = this.peers.hashCode() + iHashCode;
        this.hashCode = iHashCode2;
        return iHashCode2;
    }

    @Override
    public final String toString() {
        ArrayList arrayList = new ArrayList();
        List list = this.peers;
        if (!list.isEmpty()) {
            // An empty peers list is omitted, giving "RoomPeersInfoResponse{}".
            HashUtil.addEntry("peers=", list, arrayList);
        }
        return CollectionsKt.joinToString(arrayList, ", ", "RoomPeersInfoResponse{", "}", -1, "...", null);
    }
}
