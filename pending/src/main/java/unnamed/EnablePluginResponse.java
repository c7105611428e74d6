package unnamed;

import java.util.ArrayList;

public final class EnablePluginResponse extends m71 {

    public static final EnablePluginResponseAdapter ADAPTER;
    public final String pluginId;
    public final String enabledBy;

    static {
        zj kotlinClass = cs1.a(EnablePluginResponse.class);
        ADAPTER = new EnablePluginResponseAdapter(jb0.LENGTH_DELIMITED, kotlinClass, lg2.PROTO_3, null);
    }

    public EnablePluginResponse(String pluginId, String enabledBy, wf unknownFields) {
        super(ADAPTER, unknownFields);
        // getClass() throws NullPointerException on a null argument, so all three arguments must
        // be non-null.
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
        return rr0.e(a(), enablePluginResponse.a()) && rr0.e(this.pluginId, enablePluginResponse.pluginId) && rr0.e(this.enabledBy, enablePluginResponse.enabledBy);
    }

    @Override
    public int hashCode() {
        // The hash is cached in m, and a nonzero m is returned as is. A hash that is truly 0 is
        // recomputed on every call.
        int i = this.m;
        if (i != 0) {
            return i;
        }
        // This uses the same three values that equals compares, combined with multiplier 37, so
        // equal messages hash equally.
        int hashCode = (((a().hashCode() * 37) + this.pluginId.hashCode()) * 37) + this.enabledBy.hashCode();
        this.m = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        ArrayList arrayList = new ArrayList();
        ParsingUtilsKt.addConcatenated(this.pluginId, "plugin_id=", arrayList);
        ParsingUtilsKt.addConcatenated(this.enabledBy, "enabled_by=", arrayList);
        return xk.g0(arrayList, ", ", "EnablePluginResponse{", "}", null, 56);
    }
}
