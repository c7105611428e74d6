/*
 * Holds one producer's broadcast state as an immutable Wire message with value semantics. equals
 * compares the unknown fields and all six fields, hashCode is computed from the same values and
 * cached, and toString prints only the fields that are set. id is the one field checked for null;
 * label, kind and mediaTag may be null.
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
 * Proto3 state of one producer, as the room socket broadcasts it. The tags follow the order in which
 * BroadcastHandler reads the fields; no adapter in the tree gives them.
 */
public final class ProducerState extends Message2 {
    public static final ProducerStateMessageAdapter ADAPTER = new ProducerStateMessageAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(ProducerState.class), Syntax.PROTO_3, null);
    public final String id;
    public final String label;
    public final ProducerKind kind;
    public final boolean paused;
    public final boolean screenShare;
    public final String mediaTag;

    public ProducerState(String id, String label, ProducerKind kind, boolean paused, boolean screenShare, String mediaTag, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // getClass on a null id throws NullPointerException, so no instance exists without an id.
        id.getClass();
        this.id = id;
        this.label = label;
        this.kind = kind;
        this.paused = paused;
        this.screenShare = screenShare;
        this.mediaTag = mediaTag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProducerState)) {
            return false;
        }
        ProducerState other = (ProducerState) obj;
        return Intrinsics.areEqual(unknownFields(), other.unknownFields()) && Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.label, other.label) && Intrinsics.areEqual(this.kind, other.kind) && this.paused == other.paused && this.screenShare == other.screenShare && Intrinsics.areEqual(this.mediaTag, other.mediaTag);
    }

    @Override
    public final int hashCode() {
        // The cached value lives in the inherited hashCode field, where 0 means not yet computed;
        // a hash that really is 0 is recomputed on each call, with the same result.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0,
            // in the same field order that equals uses.
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (label != null ? label.hashCode() : 0);
            result = result * 37 + (kind != null ? kind.hashCode() : 0);
            result = result * 37 + Boolean.hashCode(paused);
            result = result * 37 + Boolean.hashCode(screenShare);
            result = result * 37 + (mediaTag != null ? mediaTag.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        ArrayList parts = new ArrayList();
        ParsingUtilsKt.addConcatenated(id, "id=", parts);
        // label, kind and mediaTag appear only when non-null, while id, paused and screen_share
        // are always added; the names are in snake_case.
        if (label != null) {
            ParsingUtilsKt.addConcatenated(label, "label=", parts);
        }
        if (kind != null) {
            parts.add("kind=" + kind);
        }
        parts.add("paused=" + paused);
        parts.add("screen_share=" + screenShare);
        if (mediaTag != null) {
            ParsingUtilsKt.addConcatenated(mediaTag, "media_tag=", parts);
        }
        // A limit of -1 joins every part with no truncation, between ProducerState{ and }.
        return CollectionsKt.joinToString(parts, ", ", "ProducerState{", "}", -1, "...", null);
    }

    /** The label and the media tag, under the names the join completion gives them (source, appData). */
    public final String getSource() {
        return label;
    }

    public final String getAppData() {
        return mediaTag;
    }
}
