/*
 * Immutable proto3 message, built on Wire, that names the peer, producer and transport to consume
 * from. It also carries an optional paused flag, codec preference and simulcast settings. One
 * adapter is created for the class in the static block and passed to every instance. Equality and
 * hashing cover the unknown fields as well, and the hash is cached in the inherited hashCode field
 * after the first call.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;
import kotlin.reflect.KClass;
import java.util.ArrayList;
import java.util.Objects;

public final class ConsumePeerRequest extends Message2 {
    /**
     * Shared adapter, created once in the static block with length-delimited encoding and proto3
     * syntax.
     */
    public static final ConsumePeerRequestAdapter ADAPTER;
    public final String producerId;
    public final String producingPeerId;
    public final String producingTransportId;
    public final CodecPreference preferredCodec;
    public final Boolean paused;
    public final SimulcastSettings simulcast;

    static {
        KClass kClass = Reflection.getOrCreateKotlinClass(ConsumePeerRequest.class);
        ADAPTER = new ConsumePeerRequestAdapter(FieldEncoding.LENGTH_DELIMITED, kClass, Syntax.PROTO_3, null);
    }

    /**
     * Parameter order differs from field order: peer id, paused, producer id, codec, transport id,
     * simulcast, unknown fields. Only the peer id and the unknown fields are required to be
     * non-null.
     */
    public ConsumePeerRequest(String str, Boolean bool, String str2, CodecPreference codecPreference, String str3, SimulcastSettings simulcastSettings, ByteString unknownFields) {
        super(ADAPTER, Objects.requireNonNull(unknownFields));
        this.producingPeerId = Objects.requireNonNull(str);
        this.paused = bool;
        this.producerId = str2;
        this.preferredCodec = codecPreference;
        this.producingTransportId = str3;
        this.simulcast = simulcastSettings;
    }

    public ConsumePeerRequest(String producingPeerId, String producerId, String producingTransportId) {
        // Leaves paused, codec and simulcast null and uses empty unknown fields.
        this(producingPeerId,  null, producerId, null, producingTransportId, null, ByteString.EMPTY);
    }

    /** The same, for a producer id that the SFU event handler holds as a ProducerId. */
    public ConsumePeerRequest(String producingPeerId, ProducerId producerId, String producingTransportId) {
        // A null ProducerId throws NullPointerException when its value is read.
        this(producingPeerId, producerId.value, producingTransportId);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConsumePeerRequest)) {
            return false;
        }
        ConsumePeerRequest consumepeerrequest = (ConsumePeerRequest) obj;
        // Unknown fields take part, so two requests with equal known fields but different unknown
        // bytes are not equal.
        if (ObjectsUtil.areEqual(unknownFields(), consumepeerrequest.unknownFields()) && ObjectsUtil.areEqual(this.producingPeerId, consumepeerrequest.producingPeerId) && ObjectsUtil.areEqual(this.paused, consumepeerrequest.paused) && ObjectsUtil.areEqual(this.producerId, consumepeerrequest.producerId) && ObjectsUtil.areEqual(this.preferredCodec, consumepeerrequest.preferredCodec) && ObjectsUtil.areEqual(this.producingTransportId, consumepeerrequest.producingTransportId) && ObjectsUtil.areEqual(this.simulcast, consumepeerrequest.simulcast)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int n = this.hashCode;
        // 0 means the hash has not been computed yet, so a request whose hash really is 0 is
        // recomputed on every call.
        if (n != 0) {
            return n;
        }
        // Each field is folded in with multiplier 37 in a fixed order, and null fields add 0;
        // producingPeerId needs no null check because the constructor rejects null.
        int iHashCode = unknownFields().hashCode() * 37;
        int iHashCode2 = this.producingPeerId.hashCode() + iHashCode;

        Boolean bool = this.paused;
        int iHashCode3 = bool != null ? ((Boolean) bool).hashCode() : 0;
        int iHashCode4 = (iHashCode2 * 37) + iHashCode3;

        String str = this.producerId;
        int iHashCode5 = str != null ? ((String) str).hashCode() : 0;
        int iHashCode6 = (iHashCode4 * 37) + iHashCode5;

        CodecPreference codecPreference = this.preferredCodec;
        int iHashCode7;
        iHashCode7 = codecPreference != null ? codecPreference.hashCode() : 0;

        iHashCode6 =  (iHashCode6 * 37) + iHashCode7;

        String str2 = this.producingTransportId;
        int iHashCode9 = str2 != null ? ((String) str2).hashCode() : 0;
        int iHashCode10 = (iHashCode6 * 37) + iHashCode9;


        SimulcastSettings simulcastSettings = this.simulcast;
        int iHashCode11 = (iHashCode10 * 37) + (simulcastSettings != null ? simulcastSettings.hashCode() : 0);
        // Caches the result so later calls return early.
        this.hashCode = iHashCode11;

        return iHashCode11;
    }

    @Override
    public String toString() {
        ArrayList arrayList = new ArrayList();
        // The peer id is always listed; the other fields are added only when they are non-null.
        ParsingUtilsKt.addConcatenated(this.producingPeerId, "producing_peer_id=", arrayList);
        Boolean bool = this.paused;
        if (bool != null) {
            HashUtil.addEntry("paused=", bool, arrayList);
        }
        String str = this.producerId;
        if (str != null) {
            ParsingUtilsKt.addConcatenated(str, "producer_id=", arrayList);
        }
        CodecPreference codecPreference = this.preferredCodec;
        if (codecPreference != null) {
            arrayList.add("preferred_codec=" + codecPreference);
        }
        String str2 = this.producingTransportId;
        if (str2 != null) {
            ParsingUtilsKt.addConcatenated(str2, "producing_transport_id=", arrayList);
        }
        SimulcastSettings simulcastSettings = this.simulcast;
        if (simulcastSettings != null) {
            arrayList.add("simulcast=" + simulcastSettings);
        }
        // A limit of -1 keeps every entry, joined by ", " between ConsumePeerRequest{ and }.
        return CollectionsKt.joinToString(arrayList, ", ", "ConsumePeerRequest{", "}", -1, "...", null);
    }
}
