package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The room's shared context and the [scope] its work runs in. As the plugin stores (also named
 * PluginStores): the plugins socket [client], the [stores] shared by key, the self peer id and
 * the store channel ([channelType], the room's name). The self participant's context gives its
 * [selfPermissions].
 */
open class RoomContext(@JvmField val scope: CoroutineScope) {
    @JvmField
    var client: ListenerRegistry? = null
    @JvmField
    var channelType: String? = null
    var peerId: (() -> String)? = null
    @JvmField
    val stores = LinkedHashMap<String, Any?>()
    lateinit var selfPermissions: SelfPermissions

    constructor(client: ListenerRegistry, scope: CoroutineScope, peerId: () -> String, channelType: String) : this(scope) {
        this.client = client
        this.peerId = peerId
        this.channelType = channelType
    }
}
