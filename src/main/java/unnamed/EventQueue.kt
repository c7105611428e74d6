package unnamed

/** Items a transport holds until it can apply them (ICE candidates, tracks), in arrival order. */
class EventQueue {
    private val items = ArrayList<Any?>()

    @Synchronized fun clear() = items.clear()

    /** Drops one item (a closed consumer's) that the queue still holds. */
    @Synchronized fun remove(item: Any?): Boolean = items.remove(item)

    /** Drops what the queue holds; [cause] is why (not read). */
    @Synchronized fun release(cause: Throwable?) = items.clear()
}
