/*
 * Immutable message for the Wire runtime that carries a list of requests, an optional consuming
 * transport id and the unknown fields kept from decoding; ADAPTER encodes and decodes it. equals,
 * hashCode and toString all read these same three parts, so a field added to the message has to be
 * added to each of them.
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

public final class ConsumePeersRequest extends Message2 {

    /**
     * One adapter serves all instances and is handed to the superclass by every constructor call.
     */
    public static final ConsumePeersRequestAdapter ADAPTER = new ConsumePeersRequestAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(ConsumePeersRequest.class), Syntax.PROTO_3, null);
    public final String consumingTransportId;

    public final List requests;

    public ConsumePeersRequest(List requests, String consumingTransportId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // A null requests or unknownFields fails here with NullPointerException;
        // consumingTransportId may be null.
        requests.getClass();
        unknownFields.getClass();
        this.consumingTransportId = consumingTransportId;
        // Wire's immutableCopyOf keeps an unmodifiable copy, so later changes to the caller's list
        // do not reach this message.
        this.requests = Internal.immutableCopyOf("requests", requests);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ConsumePeersRequest)) {
            return false;
        }
        ByteString unknownFields = unknownFields();
        ConsumePeersRequest consumePeersRequest = (ConsumePeersRequest) other;
        if (!ObjectsUtil.areEqual(unknownFields, consumePeersRequest.unknownFields())) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.requests, consumePeersRequest.requests) || !ObjectsUtil.areEqual(this.consumingTransportId, consumePeersRequest.consumingTransportId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose real hash is 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int c = HashUtil.combineHash(this.requests, unknownFields().hashCode() * 37, 37);
        String str = this.consumingTransportId;
        int hashCode = c + (str != null ? str.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public final String toString() {
        ArrayList arrayList = new ArrayList();
        List list = this.requests;
        // An empty list and a null id are both left out, so a message with neither prints as
        // ConsumePeersRequest{}.
        if (!list.isEmpty()) {
            HashUtil.addEntry("requests=", list, arrayList);
        }
        String str = this.consumingTransportId;
        if (str != null) {
            ParsingUtilsKt.addConcatenated(str, "consuming_transport_id=", arrayList);
        }
        return CollectionsKt.joinToString(arrayList, ", ", "ConsumePeersRequest{", "}", -1, "...", null);
    }
}
