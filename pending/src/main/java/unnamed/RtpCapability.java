package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Message with two repeated fields, codecs and header_extensions. Unknown fields count toward
 * equality and the hash.
 */
public final class RtpCapability extends Message2 {
    public static final RtpCapabilityAdapter ADAPTER;

    static {
        MessageClassRef classRef = ClassRefs.of(RtpCapability.class);
        ADAPTER = new RtpCapabilityAdapter(FieldEncodingKind.LENGTH_DELIMITED, classRef, ProtoSyntax.PROTO_3, null);
    }

    public final List codecs;
    public final List headerExtensions;

    public RtpCapability(ArrayList codecs, ArrayList headerExtensions, UnknownFields unknownFields) {
        super(ADAPTER, unknownFields);
        // unknownFields must be non-null; getClass() throws NullPointerException. The check runs
        // after super has already received it.
        unknownFields.getClass();
        this.codecs = MessageInternals.immutableCopyOf("codecs", codecs);
        this.headerExtensions = MessageInternals.immutableCopyOf("header_extensions", headerExtensions);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RtpCapability)) {
            return false;
        }
        UnknownFields unknownFields = unknownFields();
        RtpCapability other = (RtpCapability) obj;
        if (!ObjectsUtil.areEqual(unknownFields, other.unknownFields())) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.codecs, other.codecs)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.headerExtensions, other.headerExtensions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is cached, with 0 meaning not yet computed, so a real hash of 0 is recomputed
        // on every call.
        int hash = this.memoizedHashCode;
        if (hash == 0) {
            // codecs are mixed onto a seed of the unknown-fields hash * 37, then the
            // header_extensions hash is added.
            hash = this.headerExtensions.hashCode() + ((HashUtil.mixListHash(this.codecs, unknownFields().hashCode() * 37, 37)));
            this.memoizedHashCode = hash;
        }
        return hash;
    }

    @Override
    public final String toString() {
        ArrayList arrayList = new ArrayList();
        List codecs = this.codecs;
        // Empty lists are left out of the text.
        if (!codecs.isEmpty()) {
            HashUtil.addListEntry("codecs=", codecs, arrayList);
        }
        List headerExtensions = this.headerExtensions;
        if (!headerExtensions.isEmpty()) {
            HashUtil.addListEntry("header_extensions=", headerExtensions, arrayList);
        }
        return CollectionUtil.joinToString(arrayList, ", ", "RtpCapability{", "}", null, 56);
    }
}
