package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

/**
 * Codec preference of a ConsumePeerRequest. No adapter in the tree names its fields, so its whole content
 * is kept as unknown fields and written back unchanged.
 */
public final class CodecPreference extends UnknownFieldsMessage {
    public static final UnknownFieldsAdapter ADAPTER = new UnknownFieldsAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(CodecPreference.class), Syntax.PROTO_3, null, CodecPreference::new);

    public CodecPreference(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }
}
