package unnamed

/** The peers to put on the grid and the peers to take off it. */
class GridTransition(val activate: Set<String>, val deactivate: Set<String>)
