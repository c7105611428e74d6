package unnamed

/** Whether the participant may close and start plugins, and the preset's plugin config. */
data class PluginsPermissions(val canClose: Boolean, val canStart: Boolean, val config: Any?)
