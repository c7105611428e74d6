package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable proto3 message. Equality and hashing also cover the unknown fields, so two responses
 * with the same known fields but different unknown fields are not equal.
 */
public final class CreateTransportResponse extends Message2 {
    public static final CreateTransportResponseAdapter ADAPTER;

    static {
        MessageClassRef classRef = ClassRefs.of(CreateTransportResponse.class);
        ADAPTER = new CreateTransportResponseAdapter(FieldEncodingKind.LENGTH_DELIMITED, classRef, ProtoSyntax.PROTO_3, null);
    }

    public final ChatDescription description;
    public final List producerIds;
    public final String transportId;
    public final Boolean transcriptionEnabled;

    public CreateTransportResponse(String transportId, ChatDescription chatDescription, Boolean transcriptionEnabled, ArrayList producerIds, UnknownFields unknownFields) {
        super(ADAPTER, unknownFields);
        // transportId and unknownFields must be non-null; getClass() throws NullPointerException
        // on null. description and transcriptionEnabled may be null, meaning absent.
        transportId.getClass();
        unknownFields.getClass();
        this.transportId = transportId;
        this.description = chatDescription;
        this.transcriptionEnabled = transcriptionEnabled;
        this.producerIds = MessageInternals.immutableCopyOf("producer_ids", producerIds);
    }

    public final ChatDescription getDescription() {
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
        UnknownFields unknownFields = unknownFields();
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
        // The hash is computed once and cached. Zero means not yet computed, so a message whose
        // real hash is 0 is recomputed on every call.
        int hash = this.memoizedHashCode;
        if (hash == 0) {
            // Fields are mixed in a fixed order (unknown fields, transportId, description,
            // transcriptionEnabled, producerIds) with factor 37. A null field adds 0.
            int seed = unknownFields().hashCode() * 37;
            int hashCode = HashUtil.mixHash(this.transportId, seed, 37);
            ChatDescription chatDescription = this.description;
            int hashCode2 = (hashCode + (chatDescription != null ? chatDescription.hashCode() : 0)) * 37;
            Boolean enabled = this.transcriptionEnabled;
            hash = this.producerIds.hashCode() + ((hashCode2 + (enabled != null ? enabled.hashCode() : 0)) * 37);
            this.memoizedHashCode = hash;
        }
        return hash;
    }

    @Override
    public final String toString() {
        ArrayList arrayList = new ArrayList();
        // transport_id is always listed. description and transcription_enabled appear only when
        // non-null, and producer_ids only when non-empty.
        ParsingUtilsKt.addConcatenated(this.transportId, "transport_id=", arrayList);
        ChatDescription chatDescription = this.description;
        if (chatDescription != null) {
            arrayList.add("description=" + chatDescription);
        }
        Boolean enabled = this.transcriptionEnabled;
        if (enabled != null) {
            HashUtil.addBooleanEntry("transcription_enabled=", enabled, arrayList);
        }
        List list = this.producerIds;
        if (!list.isEmpty()) {
            arrayList.add("producer_ids=".concat(MessageInternals.sanitize(list)));
        }
        return CollectionUtil.joinToString(arrayList, ", ", "CreateTransportResponse{", "}", null, 56);
    }
}
