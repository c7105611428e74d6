/*
 * Holds a message of four optional Boolean flags plus its unknown fields, with a shared Wire
 * adapter. Equality, hash and text form all cover each flag, and equality and hash also cover the
 * unknown fields. A null flag counts as absent.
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
 * Proto3 message of four optional flags (tags 1 to 4), as FlagsMessageAdapter reads and writes it.
 * The field names are the ones the adapter uses.
 */
public final class FlagsMessage extends Message2 {
    /**
     * Built while the class is first loaded, before any instance exists, so the constructor can
     * pass it to Message2.
     */
    public static final FlagsMessageAdapter ADAPTER = new FlagsMessageAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(FlagsMessage.class), Syntax.PROTO_3, null);
    public final Boolean n;
    public final Boolean o;
    public final Boolean p;
    public final Boolean q;

    public FlagsMessage(Boolean n, Boolean o, Boolean p, Boolean q, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FlagsMessage)) {
            return false;
        }
        FlagsMessage other = (FlagsMessage) obj;
        // Unknown fields count too, so two messages with the same flags but different unknown
        // bytes are not equal. areEqual treats two nulls as equal.
        return Intrinsics.areEqual(unknownFields(), other.unknownFields()) && Intrinsics.areEqual(this.n, other.n) && Intrinsics.areEqual(this.o, other.o) && Intrinsics.areEqual(this.p, other.p) && Intrinsics.areEqual(this.q, other.q);
    }

    @Override
    public final int hashCode() {
        // The hashCode field inherited from Message2 caches the result. Zero means not yet
        // computed, so a hash that really is 0 is worked out again on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Example: unknown-field hash h with only n set to true gives h*37 + 1231, which is
            // Boolean.TRUE's hash. That result is then multiplied by 37 three more times, once for
            // each null flag.
            result = result * 37 + (n != null ? n.hashCode() : 0);
            result = result * 37 + (o != null ? o.hashCode() : 0);
            result = result * 37 + (p != null ? p.hashCode() : 0);
            result = result * 37 + (q != null ? q.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        ArrayList parts = new ArrayList();
        if (n != null) {
            parts.add("n=" + n);
        }
        if (o != null) {
            parts.add("o=" + o);
        }
        if (p != null) {
            parts.add("p=" + p);
        }
        if (q != null) {
            parts.add("q=" + q);
        }
        // Only non-null flags are listed. For example, n=true and q=false give
        // "FlagsMessage{n=true, q=false}". A limit of -1 means the list is never cut short.
        return CollectionsKt.joinToString(parts, ", ", "FlagsMessage{", "}", -1, "...", null);
    }
}
