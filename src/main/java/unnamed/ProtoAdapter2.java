package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import kotlin.reflect.KClass;

/**
 * Wire's ProtoAdapter as the generated adapters here extend it: built without a type URL or source
 * file, and without redaction.
 */
public abstract class ProtoAdapter2 extends ProtoAdapter {
    public ProtoAdapter2(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, null, syntax, identity);
    }

    @Override
    public Object redact(Object value) {
        throw new UnsupportedOperationException("redact is not generated for " + getType());
    }
}
