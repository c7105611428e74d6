/*
 * Immutable proto3 message carrying two required strings plus unknown fields. A single
 * EnablePluginResponseAdapter, created once when the class loads, is passed to the Message2 base.
 * equals, a cached hashCode and a field-listing toString are built on the two strings and the
 * unknown fields.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okio.ByteString;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class EnablePluginResponse extends Message2 {

    public static final EnablePluginResponseAdapter ADAPTER;
    public final String pluginId;
    public final String enabledBy;

    static {
        KClass kotlinClass = Reflection.getOrCreateKotlinClass(EnablePluginResponse.class);
        // The adapter is built for length-delimited encoding and proto3 syntax, bound to this
        // class's Kotlin class.
        ADAPTER = new EnablePluginResponseAdapter(FieldEncoding.LENGTH_DELIMITED, kotlinClass, Syntax.PROTO_3, null);
    }

    public EnablePluginResponse(String pluginId, String enabledBy, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The getClass calls make a null argument fail with NullPointerException before any field
        // is assigned.
        pluginId.getClass();
        enabledBy.getClass();
        unknownFields.getClass();
        this.pluginId = pluginId;
        this.enabledBy = enabledBy;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof EnablePluginResponse)) {
            return false;
        }
        EnablePluginResponse enablePluginResponse = (EnablePluginResponse) other;
        // The unknown fields take part in equality, so two messages with the same strings but
        // different unknown data are not equal.
        return Intrinsics.areEqual(unknownFields(), enablePluginResponse.unknownFields()) && Intrinsics.areEqual(this.pluginId, enablePluginResponse.pluginId) && Intrinsics.areEqual(this.enabledBy, enablePluginResponse.enabledBy);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means "not yet computed". A
        // message whose real hash is 0 is therefore recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Folds unknownFields, then pluginId, then enabledBy with multiplier 37, so swapping the
        // two strings changes the hash.
        int hashCode = (((unknownFields().hashCode() * 37) + this.pluginId.hashCode()) * 37) + this.enabledBy.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        ArrayList arrayList = new ArrayList();
        ParsingUtilsKt.addConcatenated(this.pluginId, "plugin_id=", arrayList);
        ParsingUtilsKt.addConcatenated(this.enabledBy, "enabled_by=", arrayList);
        // Joins the collected entries with ", " between "EnablePluginResponse{" and "}"; a limit
        // of -1 means no truncation, so "..." never appears.
        return CollectionsKt.joinToString(arrayList, ", ", "EnablePluginResponse{", "}", -1, "...", null);
    }
}
