package unnamed;

/**
 * Message with no declared fields. Its only content is its unknown fields.
 */
public final class PeerJoinCompleteRequest extends Message2 {
    public static final PeerJoinCompleteRequestAdapter ADAPTER;

    static {
        ClassReference type = Reflection.getOrCreateKotlinClass(PeerJoinCompleteRequest.class);
        ADAPTER = new PeerJoinCompleteRequestAdapter(FieldEncoding.LENGTH_DELIMITED, type, Syntax.PROTO_3, null);
    }

    public PeerJoinCompleteRequest(UnknownFields unknownFields) {
        super(PeerJoinCompleteRequest.ADAPTER, unknownFields);

    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof PeerJoinCompleteRequest) {
            UnknownFields unknownFields = this.getUnknownFields();
            PeerJoinCompleteRequest request = (PeerJoinCompleteRequest)other;
            // Equality depends solely on unknown fields, so any two requests without unknown
            // fields are equal.
            return ObjectsUtil.areEqual(unknownFields, request.getUnknownFields());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.getUnknownFields().hashCode();
    }

    @Override
    public final String toString() {
        // The fixed text never shows unknown fields.
        return "PeerJoinCompleteRequest{}";
    }
}
