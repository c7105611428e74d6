/*
 * Value object for a plugin event that carries an id, a plugin id and who enabled the plugin. It
 * provides field-by-field equality, hashing and a readable toString.
 */
package unnamed;

public final class EnablePluginForPeers extends PluginEvent {

    public final String id;
    public final String pluginId;
    public final String enabledBy;

    public EnablePluginForPeers(String id, String pluginId, String enabledBy) {
        super();
        // getClass rejects a null pluginId or enabledBy with a NullPointerException. id is not
        // checked, and hashCode maps a null id to 0.
        pluginId.getClass();
        enabledBy.getClass();
        PluginAction pluginAction = PluginAction.ADD_PLUGIN;
        this.id = id;
        this.pluginId = pluginId;
        this.enabledBy = enabledBy;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnablePluginForPeers)) {
            return false;
        }
        var other = (EnablePluginForPeers) obj;
        if (!ObjectsUtil.equals(this.id, other.id)) {
            return false;
        }
        if (!ObjectsUtil.equals(this.pluginId, other.pluginId)) {
            return false;
        }
        if (!ObjectsUtil.equals(this.enabledBy, other.enabledBy)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.id;
        // id's hash (0 when null) is multiplied by 31 and combined with pluginId, then enabledBy's
        // hash is added. enabledBy is dereferenced directly because the constructor already
        // rejected null.
        return this.enabledBy.hashCode() + HashUtil.combine(this.pluginId, (str == null ? 0 : str.hashCode()) * 31, 31);
    }

    public final String toString() {
        var builder = ParsingUtilsKt.build("EnablePluginForPeers(id=", this.id, ", pluginId=", this.pluginId, ", enabledBy=");
        return HashUtil.withSuffix(builder, this.enabledBy, ")");
    }
}
