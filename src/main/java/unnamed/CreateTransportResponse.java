/*
 * A Wire proto3 message holding a transport id, an optional session description, an optional
 * transcription flag, a list of producer ids and any unrecognized fields. The shared ADAPTER
 * decodes and encodes it. equals compares every field, including the unknown bytes. hashCode is
 * computed once and then cached in the inherited hashCode field. toString lists only the fields
 * that are set.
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

public final class CreateTransportResponse extends Message2 {
    /**
     * A single adapter shared by every instance and handed to the superclass constructor.
     */
    public static final CreateTransportResponseAdapter ADAPTER;

    static {
        KClass classRef = Reflection.getOrCreateKotlinClass(CreateTransportResponse.class);
        ADAPTER = new CreateTransportResponseAdapter(FieldEncoding.LENGTH_DELIMITED, classRef, Syntax.PROTO_3, null);
    }

    public final SfuSessionDescription description;
    public final List producerIds;
    public final String transportId;
    public final Boolean transcriptionEnabled;

    public CreateTransportResponse(String transportId, SfuSessionDescription chatDescription, Boolean transcriptionEnabled, ArrayList producerIds, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // A null transportId or unknownFields throws here, before any field is assigned;
        // description and transcriptionEnabled may stay null.
        transportId.getClass();
        unknownFields.getClass();
        this.transportId = transportId;
        this.description = chatDescription;
        this.transcriptionEnabled = transcriptionEnabled;
        // The list is stored as an immutable copy under the proto field name producer_ids.
        this.producerIds = Internal.immutableCopyOf("producer_ids", producerIds);
    }

    public final SfuSessionDescription getDescription() {
        return this.description;
    }

    public final String getTransportId() {
        return this.transportId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CreateTransportResponse)) {
            return false;
        }
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unrecognized bytes are not equal.
        ByteString unknownFields = unknownFields();
        CreateTransportResponse other = (CreateTransportResponse) obj;
        if (!ObjectsUtil.areEqual(unknownFields, other.unknownFields())) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.transportId, other.transportId)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.description, other.description)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.transcriptionEnabled, other.transcriptionEnabled)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.producerIds, other.producerIds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 means the hash has not been computed yet, so a message whose hash
        // really is 0 recomputes it on every call.
        int hash = this.hashCode;
        if (hash == 0) {
            int seed = unknownFields().hashCode() * 37;
            int hashCode = HashUtil.combineHash(this.transportId, seed, 37);
            SfuSessionDescription chatDescription = this.description;
            // A null description or transcription flag contributes 0. Each step multiplies the
            // running value by 37, and the producer ids hash is added last.
            int hashCode2 = (hashCode + (chatDescription != null ? chatDescription.hashCode() : 0)) * 37;
            Boolean enabled = this.transcriptionEnabled;
            hash = this.producerIds.hashCode() + ((hashCode2 + (enabled != null ? enabled.hashCode() : 0)) * 37);
            this.hashCode = hash;
        }
        return hash;
    }

    @Override
    public final String toString() {
        ArrayList arrayList = new ArrayList();
        ParsingUtilsKt.addConcatenated(this.transportId, "transport_id=", arrayList);
        SfuSessionDescription chatDescription = this.description;
        // The description and the transcription flag are listed only when non-null, and producer
        // ids only when the list is non-empty.
        if (chatDescription != null) {
            arrayList.add("description=" + chatDescription);
        }
        Boolean enabled = this.transcriptionEnabled;
        if (enabled != null) {
            HashUtil.addEntry("transcription_enabled=", enabled, arrayList);
        }
        List list = this.producerIds;
        if (!list.isEmpty()) {
            arrayList.add("producer_ids=".concat(Internal.sanitize(list)));
        }
        // Entries are joined with commas inside CreateTransportResponse{...}; a limit of -1 means
        // nothing is truncated.
        return CollectionsKt.joinToString(arrayList, ", ", "CreateTransportResponse{", "}", -1, "...", null);
    }
}
