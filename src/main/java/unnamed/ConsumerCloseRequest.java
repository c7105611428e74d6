/*
 * Immutable proto3 message asking to close consumers: a list of consumer ids, an optional session
 * description and an optional consuming transport id, plus unknown fields kept for round-tripping.
 * The static ADAPTER handles encoding, and every instance passes it to the base class. Equality,
 * hashing and the text form all cover the same four parts.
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

public final class ConsumerCloseRequest extends Message2 {
    public static final ConsumerCloseRequestAdapter ADAPTER;

    public final SfuSessionDescription description;
    public final String consumingTransportId;
    public final List consumerIds;

    public ConsumerCloseRequest(List consumerIds, SfuSessionDescription chatDescription, String consumingTransportId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // A null id list or null unknownFields fails with NullPointerException; description and
        // transport id may be null. The ids are stored as an immutable copy, so later changes to
        // the caller's list do not show here.
        consumerIds.getClass();
        unknownFields.getClass();
        this.description = chatDescription;
        this.consumingTransportId = consumingTransportId;
        this.consumerIds = Internal.immutableCopyOf("consumer_ids", consumerIds);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConsumerCloseRequest)) {
            return false;
        }
        ConsumerCloseRequest consumerCloseRequest = (ConsumerCloseRequest)obj;
        if (!ObjectsUtil.areEqual(unknownFields(), consumerCloseRequest.unknownFields()) || !ObjectsUtil.areEqual(this.consumerIds, consumerCloseRequest.consumerIds) || !ObjectsUtil.areEqual(this.description, consumerCloseRequest.description)) {
            return false;
        }
        return ObjectsUtil.areEqual(this.consumingTransportId, consumerCloseRequest.consumingTransportId);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // message whose hash really is 0 is recomputed on every call.
        int hash = this.hashCode;
        if (hash != 0) {
            return hash;
        }
        // Each step multiplies by 37 before adding the next part; a null description or transport
        // id contributes 0.
        int partialHash = HashUtil.combineHash(this.consumerIds, unknownFields().hashCode() * 37, 37);
        SfuSessionDescription chatDescription = this.description;
        int descriptionHash = (partialHash + (chatDescription != null ? chatDescription.hashCode() : 0)) * 37;
        String str = this.consumingTransportId;
        int fullHash = descriptionHash + (str != null ? str.hashCode() : 0);
        this.hashCode = fullHash;
        return fullHash;
    }

    @Override
    public final String toString() {
        ArrayList arrayList = new ArrayList();
        // Empty or null parts are left out entirely, and limit -1 means the joined parts are never
        // truncated.
        if (!this.consumerIds.isEmpty()) {
            arrayList.add("consumer_ids=".concat(Internal.sanitize(this.consumerIds)));
        }
        SfuSessionDescription chatDescription = this.description;
        if (chatDescription != null) {
            arrayList.add("description=" + chatDescription);
        }
        String str = this.consumingTransportId;
        if (str != null) {
            ParsingUtilsKt.addConcatenated(str, "consuming_transport_id=", arrayList);
        }
        return CollectionsKt.joinToString(arrayList, ", ", "ConsumerCloseRequest{", "}", -1, "...", null);
    }

    static {
        KClass createKotlinClass = Reflection.getOrCreateKotlinClass(ConsumerCloseRequest.class);
        ADAPTER = new ConsumerCloseRequestAdapter(FieldEncoding.LENGTH_DELIMITED, createKotlinClass, Syntax.PROTO_3, null);
    }
}
