package unnamed

/** An event on a transport's or producer's flow, as the SFU's waits read it: its payload, the state. */
open class HandleBase(@JvmField val state: Any?)
