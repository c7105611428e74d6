package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

/**
 * Codec preference of a ConsumePeerRequest. No adapter in the tree names its fields, so its whole content
 * is kept as unknown fields and written back unchanged.
 */
public final class CodecPreference extends Message2 {
    public static final CodecPreferenceAdapter ADAPTER = new CodecPreferenceAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(CodecPreference.class), Syntax.PROTO_3, null);

    public CodecPreference(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CodecPreference)) {
            return false;
        }
        CodecPreference other = (CodecPreference) obj;
        return Intrinsics.areEqual(unknownFields(), other.unknownFields());
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        ArrayList parts = new ArrayList();
        return CollectionsKt.joinToString(parts, ", ", "CodecPreference{", "}", -1, "...", null);
    }
}
