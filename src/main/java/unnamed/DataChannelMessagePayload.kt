package unnamed

/** Transport event: a whole message arrived on a data channel; [data] holds "channel" and "parsedMessage". */
class DataChannelMessagePayload(@JvmField val data: Map<String, Any?>)
