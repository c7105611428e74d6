package unnamed;

/** What a plugin event asks of the room's plugins. */
public enum PluginAction {
    ADD_PLUGIN
}
