/*
 * Pairs a required name with an optional session description as a Wire message serialized by the
 * NamedPayloadSerializer in ADAPTER. Equality compares unknown fields, name and description. The
 * hash combines them in that order with the multiplier 37 and is cached after the first call.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

/**
 * Proto3 message as NamedPayloadSerializer reads and writes it: 1 name, 2 description.
 */
public final class NamedPayload extends Message2 {
    public static final NamedPayloadSerializer ADAPTER = new NamedPayloadSerializer(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(NamedPayload.class), Syntax.PROTO_3, null);
    public final String name;
    public final SfuSessionDescription description;

    public NamedPayload(String name, SfuSessionDescription description, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // getClass() throws NullPointerException on a null name, so a payload never holds one; the
        // description may still be null.
        name.getClass();
        this.name = name;
        this.description = description;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NamedPayload)) {
            return false;
        }
        NamedPayload other = (NamedPayload) obj;
        return Intrinsics.areEqual(unknownFields(), other.unknownFields()) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.description, other.description);
    }

    @Override
    public final int hashCode() {
        // Zero marks an uncomputed hash. For example, with unknown-field hash h, name hash n and
        // no description, the result is (h*37+n)*37.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (description != null ? description.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        ArrayList parts = new ArrayList();
        // The name is passed to the helper on every call, and the description is added only when
        // non-null; the parts are joined with ", " inside NamedPayload{...}.
        ParsingUtilsKt.addConcatenated(name, "name=", parts);
        if (description != null) {
            parts.add("description=" + description);
        }
        return CollectionsKt.joinToString(parts, ", ", "NamedPayload{", "}", -1, "...", null);
    }
}
