package unnamed;

/** Companion object of PluginConfig. */
public final class PluginConfigCompanion {
}
