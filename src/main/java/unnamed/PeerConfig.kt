package unnamed

/** A peer's config (by id); [kind] is where it came from (1: the room socket). */
class PeerConfig(val configId: String?, val kind: Int)
