/*
 * A proto3 message with no fields of its own. It carries only unknownFields, so equals and
 * hashCode rest on those bytes alone and toString prints a constant. Its ADAPTER is built once in
 * the static block and passed to the superclass by each constructor call.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okio.ByteString;

public final class PeerJoinCompleteRequest extends Message2 {
    public static final PeerJoinCompleteRequestAdapter ADAPTER;

    static {
        KClass type = Reflection.getOrCreateKotlinClass(PeerJoinCompleteRequest.class);
        ADAPTER = new PeerJoinCompleteRequestAdapter(FieldEncoding.LENGTH_DELIMITED, type, Syntax.PROTO_3, null);
    }

    public PeerJoinCompleteRequest(ByteString unknownFields) {
        super(PeerJoinCompleteRequest.ADAPTER, unknownFields);

    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof PeerJoinCompleteRequest) {
            ByteString unknownFields = this.unknownFields();
            PeerJoinCompleteRequest request = (PeerJoinCompleteRequest)other;
            return ObjectsUtil.areEqual(unknownFields, request.unknownFields());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.unknownFields().hashCode();
    }

    @Override
    public final String toString() {
        // unknownFields are not printed, so two unequal requests can print the same text.
        return "PeerJoinCompleteRequest{}";
    }
}
