package unnamed

/** Transport event: a producer asks to be created; [data] holds offer, kind, paused, appData, codecOptions and producingTransportId. */
class ProducePayload(@JvmField val data: Map<String, Any?>)
