/*
 * A Wire proto3 message holding two repeated fields, codecs and header extensions, plus
 * unrecognized fields. The shared ADAPTER decodes and encodes it. equals and hashCode cover both
 * lists and the unknown bytes, and toString shows only the lists that are non-empty.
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

public final class RtpCapability extends Message2 {
    public static final RtpCapabilityAdapter ADAPTER;

    static {
        KClass classRef = Reflection.getOrCreateKotlinClass(RtpCapability.class);
        ADAPTER = new RtpCapabilityAdapter(FieldEncoding.LENGTH_DELIMITED, classRef, Syntax.PROTO_3, null);
    }

    public final List codecs;
    public final List headerExtensions;

    public RtpCapability(ArrayList codecs, ArrayList headerExtensions, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // A null unknownFields throws here, after the superclass call. Both lists are stored as
        // immutable copies under their proto field names.
        unknownFields.getClass();
        this.codecs = Internal.immutableCopyOf("codecs", codecs);
        this.headerExtensions = Internal.immutableCopyOf("header_extensions", headerExtensions);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RtpCapability)) {
            return false;
        }
        ByteString unknownFields = unknownFields();
        RtpCapability other = (RtpCapability) obj;
        // Two messages are equal only if their unknown fields, codecs and header extensions all
        // match.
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
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. The
        // unknown-fields hash times 37 is combined with codecs, and then the header extensions
        // hash is added.
        int hash = this.hashCode;
        if (hash == 0) {
            hash = this.headerExtensions.hashCode() + ((HashUtil.combineHash(this.codecs, unknownFields().hashCode() * 37, 37)));
            this.hashCode = hash;
        }
        return hash;
    }

    @Override
    public final String toString() {
        ArrayList arrayList = new ArrayList();
        List codecs = this.codecs;
        // Empty lists are left out of the text, so a message with no codecs and no extensions
        // prints as RtpCapability{}.
        if (!codecs.isEmpty()) {
            HashUtil.addEntry("codecs=", codecs, arrayList);
        }
        List headerExtensions = this.headerExtensions;
        if (!headerExtensions.isEmpty()) {
            HashUtil.addEntry("header_extensions=", headerExtensions, arrayList);
        }
        return CollectionsKt.joinToString(arrayList, ", ", "RtpCapability{", "}", -1, "...", null);
    }
}
