package unnamed;

/** Base of the plugin events that the plugin socket handler builds (EnablePluginForPeers). */
public abstract class PluginEvent {
}
