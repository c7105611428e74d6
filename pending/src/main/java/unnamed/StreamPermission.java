/*
 * Holds a pair of Permission values, one for producing and one for consuming, as an immutable
 * proto3 message whose extra wire bytes are kept in unknownFields. The shared ADAPTER is built
 * once in the static block. Each constructor call passes it to the superclass, so encoding goes
 * through it. equals, hashCode and toString all read the two fields, and the first two also read
 * unknownFields.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okio.ByteString;
import java.util.ArrayList;

public final class StreamPermission extends Message2 {
    public static final StreamPermissionAdapter ADAPTER;
    public final Permission canProduce;
    public final Permission canConsume;

    public StreamPermission(Permission canProduce, Permission canConsume, ByteString unknownFields) {
        super(StreamPermission.ADAPTER, unknownFields);

        this.canProduce = canProduce;
        this.canConsume = canConsume;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof StreamPermission) {
            ByteString unknownFields = this.unknownFields();
            StreamPermission permission = (StreamPermission)other;
            if (!ObjectsUtil.areEqual(unknownFields, permission.unknownFields())) {
                return false;
            } else if (this.canProduce != permission.canProduce) {
                return false;
            } else {
                return this.canConsume == permission.canConsume;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Zero means the cache is not filled yet, so a message whose hash really works out to zero
        // recomputes it on every call. Example: with unknownFields hashing to 1 and both fields
        // null, the result is (1*37+0)*37+0 = 1369.
        if (result == 0) {
            int computed = ((this.unknownFields().hashCode() * 37 + (this.canProduce != null ? this.canProduce.hashCode() : 0)) * 37) + (this.canConsume != null ? this.canConsume.hashCode() : 0);
            this.hashCode = computed;
            result = computed;
        }

        return result;
    }

    @Override
    public final String toString() {
        ArrayList parts = new ArrayList();
        // Null fields are left out, so a message with both fields null prints as
        // StreamPermission{}.
        if (this.canProduce != null) {
            parts.add("can_produce=" + this.canProduce);
        }

        if (this.canConsume != null) {
            parts.add("can_consume=" + this.canConsume);
        }

        return CollectionsKt.joinToString(parts, ", ", "StreamPermission{", "}", -1, "...", null);
    }

    static {
        KClass type = Reflection.getOrCreateKotlinClass(StreamPermission.class);
        ADAPTER = new StreamPermissionAdapter(FieldEncoding.LENGTH_DELIMITED, type, Syntax.PROTO_3, null);
    }
}
