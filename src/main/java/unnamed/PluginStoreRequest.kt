package unnamed

import okio.ByteString

/** A plugin store's request has the response's fields (plugin id, store name, items) and codec. */
typealias PluginStoreRequest = PluginStoreResponse

/** The empty unknown fields that a new plugin store request carries. */
typealias StoreDefaults = ByteString
