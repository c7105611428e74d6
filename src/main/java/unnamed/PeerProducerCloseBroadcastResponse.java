/*
 * Immutable Wire protobuf message that carries a participant id, an optional producer state and
 * any unknown fields kept from decoding. Encoding and decoding go through the shared ADAPTER.
 * Equality includes the unknown fields, and the hash is computed once and cached in the inherited
 * hashCode field.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;
import kotlin.reflect.KClass;
import java.util.ArrayList;

public final class PeerProducerCloseBroadcastResponse extends Message2 {

    public static final ProtoAdapter ADAPTER;
    public final String participantId;
    public final ProducerState producerState;

    static {
        KClass kClass = Reflection.getOrCreateKotlinClass(PeerProducerCloseBroadcastResponse.class);
        // A single adapter is created at class load for length-delimited proto3 encoding of this
        // class.
        ADAPTER = new PeerProducerCloseBroadcastResponseAdapter(FieldEncoding.LENGTH_DELIMITED, kClass, Syntax.PROTO_3, null);
    }

    public PeerProducerCloseBroadcastResponse(String participantId, ProducerState producerState, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // getClass throws if participantId or unknownFields is null. producerState may be null,
        // and toString then leaves it out.
        participantId.getClass();
        unknownFields.getClass();
        this.participantId = participantId;
        this.producerState = producerState;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PeerProducerCloseBroadcastResponse)) {
            return false;
        }
        var other = (PeerProducerCloseBroadcastResponse) obj;
        if (!ObjectsUtil.equals(this.unknownFields(), other.unknownFields())) {
            return false;
        }
        if (!ObjectsUtil.equals(this.participantId, other.participantId)) {
            return false;
        }
        if (!ObjectsUtil.equals(this.producerState, other.producerState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        var result = this.hashCode;
        // A cached value of 0 means "not computed yet", so a message whose hash really is 0
        // recomputes it on each call. unknownFields is multiplied by 37 before participantId and
        // producerState are folded in.
        if (result == 0) {
            var base = this.unknownFields().hashCode() * 37;
            var combined = HashUtil.combineHash(this.participantId, base, 37);
            ProducerState producerState = this.producerState;
            result = combined + (producerState != null ? producerState.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public final String toString() {
        var list = new ArrayList<String>();
        ParsingUtilsKt.addConcatenated(this.participantId, "participant_id=", list);
        ProducerState producerState = this.producerState;
        // Only a present producerState is listed. joinToString with limit -1 lists every entry.
        if (producerState != null) {
            list.add("producer_state=" + producerState);
        }
        return CollectionsKt.joinToString(list, ", ", "PeerProducerCloseBroadcastResponse{", "}", -1, "...", null);
    }
}
