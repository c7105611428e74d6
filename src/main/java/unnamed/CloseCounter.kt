package unnamed

import java.util.concurrent.atomic.AtomicInteger

/** An atomic 0/1 flag: 0 is clear (open), anything else is set (closed). */
class CloseCounter {
    private val state = AtomicInteger()

    var value: Int
        get() = state.get()
        set(value) = state.set(value)

    var count: Int
        get() = state.get()
        set(value) = state.set(value)

    fun get(): Boolean = state.get() != 0

    fun isSet(): Boolean = state.get() != 0

    fun isClosed(): Boolean = state.get() != 0

    /** Sets the flag; true only for the one caller that found it clear. */
    fun tryClose(): Boolean = state.compareAndSet(0, 1)

    fun markClosed(): Boolean = tryClose()

    /** Where the SFU client's mic monitor is made (see AudioLevelMonitor). */
    companion object
}
