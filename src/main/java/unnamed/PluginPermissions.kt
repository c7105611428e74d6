package unnamed

/** Another name callers use for the plugin permissions. */
typealias PluginPermissions = PluginsPermissions
