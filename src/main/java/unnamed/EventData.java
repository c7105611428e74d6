/*
 * Holds one event message with value equality, a cached hash and a readable text form. The
 * constructor throws on a null id or label, while timestamp and detail may be null. Both equals
 * and hashCode cover the unknown fields as well as every declared field, so two messages that
 * differ only in fields no adapter names are still unequal.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import com.squareup.wire.internal.Internal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

/**
 * Proto3 message as TimedEventAdapter reads and writes it: 1 id, 2 label, 3 timestamp, 4 number,
 * 5 repeated components, 6 detail.
 */
public final class EventData extends Message2 {
    public static final TimedEventAdapter ADAPTER = new TimedEventAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(EventData.class), Syntax.PROTO_3, null);
    public final String id;
    public final String label;
    public final Instant timestamp;
    public final long number;
    public final List components;
    public final String detail;

    public EventData(String id, String label, Instant timestamp, long number, List components, String detail, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // getClass() serves as a null check here: a null id throws NullPointerException before the
        // field is set.
        id.getClass();
        this.id = id;
        label.getClass();
        this.label = label;
        this.timestamp = timestamp;
        this.number = number;
        this.components = Internal.immutableCopyOf("components", components);
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventData)) {
            return false;
        }
        EventData other = (EventData) obj;
        return Intrinsics.areEqual(unknownFields(), other.unknownFields()) && Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.label, other.label) && Intrinsics.areEqual(this.timestamp, other.timestamp) && this.number == other.number && Intrinsics.areEqual(this.components, other.components) && Intrinsics.areEqual(this.detail, other.detail);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited field, and 0 means not yet computed, so a message
        // whose hash really is 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies the running value by 37 and adds the next field's hash, using 0
            // for null. For example, an unknown-fields hash of 1 and an id hash of 2 give 1*37+2 =
            // 39 before label is added.
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (label != null ? label.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + Long.hashCode(number);
            result = result * 37 + (components != null ? components.hashCode() : 0);
            result = result * 37 + (detail != null ? detail.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        ArrayList parts = new ArrayList();
        ParsingUtilsKt.addConcatenated(id, "id=", parts);
        ParsingUtilsKt.addConcatenated(label, "label=", parts);
        if (timestamp != null) {
            parts.add("timestamp=" + timestamp);
        }
        parts.add("number=" + number);
        // Empty components are left out of the text, while number is always printed, even when it
        // is 0.
        if (!components.isEmpty()) {
            parts.add("components=" + components);
        }
        if (detail != null) {
            ParsingUtilsKt.addConcatenated(detail, "detail=", parts);
        }
        // Joins the parts with ", " inside EventData{...}. A limit of -1 means no part is cut off.
        return CollectionsKt.joinToString(parts, ", ", "EventData{", "}", -1, "...", null);
    }
}
