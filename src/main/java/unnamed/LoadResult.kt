package unnamed

/** What a load step of the join gives: done, or failed (LoadFailure). */
open class LoadResult

/** A load step failed with [error]. */
open class LoadFailure<E>(val error: E) : LoadResult()
