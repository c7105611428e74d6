package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

/**
 * Simulcast settings of a ConsumePeerRequest. No adapter in the tree names its fields, so its whole content
 * is kept as unknown fields and written back unchanged.
 */
public final class SimulcastSettings extends Message2 {
    public static final SimulcastSettingsAdapter ADAPTER = new SimulcastSettingsAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(SimulcastSettings.class), Syntax.PROTO_3, null);

    public SimulcastSettings(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SimulcastSettings)) {
            return false;
        }
        SimulcastSettings other = (SimulcastSettings) obj;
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
        return CollectionsKt.joinToString(parts, ", ", "SimulcastSettings{", "}", -1, "...", null);
    }
}
