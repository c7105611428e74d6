package unnamed

/** The plugin stores' key request is made from the plugin stores themselves. */
typealias PluginRequest = RoomContext
