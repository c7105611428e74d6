package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

/**
 * Simulcast settings of a ConsumePeerRequest. No adapter in the tree names its fields, so its whole content
 * is kept as unknown fields and written back unchanged.
 */
public final class SimulcastSettings extends UnknownFieldsMessage {
    public static final UnknownFieldsAdapter ADAPTER = new UnknownFieldsAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(SimulcastSettings.class), Syntax.PROTO_3, null, SimulcastSettings::new);

    public SimulcastSettings(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }
}
