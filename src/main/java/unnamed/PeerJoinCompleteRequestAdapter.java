package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import kotlin.reflect.KClass;

/**
 * Wire adapter for PeerJoinCompleteRequest, which has no fields: every field read is kept as an
 * unknown field.
 */
public final class PeerJoinCompleteRequestAdapter extends UnknownFieldsAdapter {
    public PeerJoinCompleteRequestAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity, PeerJoinCompleteRequest::new);
    }
}
