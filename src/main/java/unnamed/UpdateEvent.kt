package unnamed

/** An update a controller publishes to its listeners; kind 1: the connected meetings changed. */
class UpdateEvent(val kind: Int)
