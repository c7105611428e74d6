package unnamed

/** The plugin stores' key request is made from the plugin stores themselves. */
typealias PluginRequest = RoomContext

/** As the plugin stores' key request: the store channel it asks for. */
val PluginRequest.id: String
    get() = channelType ?: ""

/** As the plugin stores' key request: the plugins' socket handler it goes through. */
val PluginRequest.store: ListenerRegistry
    get() = client!!
