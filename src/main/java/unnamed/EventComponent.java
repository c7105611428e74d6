package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

/**
 * Component of an EventData (tag 5). No adapter in the tree names its fields, so its whole content
 * is kept as unknown fields and written back unchanged.
 */
public final class EventComponent extends Message2 {
    public static final EventComponentAdapter ADAPTER = new EventComponentAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(EventComponent.class), Syntax.PROTO_3, null);

    public EventComponent(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventComponent)) {
            return false;
        }
        EventComponent other = (EventComponent) obj;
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
        return CollectionsKt.joinToString(parts, ", ", "EventComponent{", "}", -1, "...", null);
    }
}
