/*
 * Holds a proto3 session description for the SFU: the transport role it targets, the SDP type and
 * the SDP text, plus any unknown fields. Every instance hands the single static adapter to its
 * superclass. equals, hashCode and toString all cover the same three fields, and the first two
 * also include the unknown fields.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

/**
 * Proto3 session description exchanged with the SFU: the transport side, the SDP type ("offer"/"answer")
 * and the SDP text.
 */
public final class SfuSessionDescription extends Message2 {
    /**
     * This is created during class initialisation, before any constructor runs, so the adapter is
     * never null when it is passed to super.
     */
    public static final SfuSessionDescriptionAdapter ADAPTER = new SfuSessionDescriptionAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(SfuSessionDescription.class), Syntax.PROTO_3, null);
    public final TransportRole target;
    public final String type;
    public final String sdp;

    /** A description with no unknown fields: its transport's role, type ("offer", "answer") and SDP. */
    public SfuSessionDescription(TransportRole target, String type, String sdp) {
        this(target, type, sdp, ByteString.EMPTY);
    }

    public SfuSessionDescription(TransportRole target, String type, String sdp, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.target = target;
        // Calling getClass on a null type or sdp throws NullPointerException, so both must be
        // non-null, while target may be null.
        type.getClass();
        this.type = type;
        sdp.getClass();
        this.sdp = sdp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SfuSessionDescription)) {
            return false;
        }
        SfuSessionDescription other = (SfuSessionDescription) obj;
        // Unknown fields count toward equality, so two descriptions with the same three values but
        // different unknown bytes are not equal.
        return Intrinsics.areEqual(unknownFields(), other.unknownFields()) && Intrinsics.areEqual(this.target, other.target) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.sdp, other.sdp);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, where zero means not yet computed. A
        // hash that really is zero is therefore recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 before adding the next field's hash, and a null field
            // adds 0. For example, an unknown-fields hash h and a null target give h*37.
            result = result * 37 + (target != null ? target.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (sdp != null ? sdp.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        ArrayList parts = new ArrayList();
        // A null target is left out of the text entirely.
        if (target != null) {
            parts.add("target=" + target);
        }
        ParsingUtilsKt.addConcatenated(type, "type=", parts);
        ParsingUtilsKt.addConcatenated(sdp, "sdp=", parts);
        // Joins the parts with a comma and space inside the braces, with no limit on how many are
        // shown.
        return CollectionsKt.joinToString(parts, ", ", "SfuSessionDescription{", "}", -1, "...", null);
    }
}
