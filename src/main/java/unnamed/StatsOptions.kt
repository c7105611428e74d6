package unnamed

/** What the stats controller is set up with: the registry's task queue. */
typealias StatsOptions = TaskQueue
