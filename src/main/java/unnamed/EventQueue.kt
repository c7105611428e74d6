package unnamed

import kotlinx.coroutines.sync.Mutex

/**
 * Items a transport holds until it can apply them (ICE candidates, tracks), in arrival order; as
 * the self controller's pending actions, the turn that one rejoin at a time holds.
 */
class EventQueue {
    private val items = ArrayList<Any?>()

    @Synchronized fun clear() = items.clear()

    /** Takes out every item, in arrival order. */
    @Synchronized fun drain(): List<Any?> = ArrayList(items).also { items.clear() }

    /** Drops one item (a closed consumer's) that the queue still holds. */
    @Synchronized fun remove(item: Any?): Boolean = items.remove(item)

    /** Drops what the queue holds; [cause] is why (not read). */
    @Synchronized fun release(cause: Throwable?) = items.clear()

    private val turn = Mutex()

    /** Waits until no other holder has the turn, then takes it. */
    suspend fun awaitTurn() = turn.lock(null)

    /** Gives the turn back. */
    fun releaseTurn(owner: Any?) = turn.unlock(owner)
}
