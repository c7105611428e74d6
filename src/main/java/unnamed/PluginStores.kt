package unnamed

/** Another name callers use for the room context in its plugin-stores role. */
typealias PluginStores = RoomContext
