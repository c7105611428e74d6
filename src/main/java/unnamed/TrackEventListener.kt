package unnamed

/** A media handler's listener of remote tracks, called with each track event. */
typealias TrackEventListener = suspend (TrackEvent) -> Unit

/** Holds the listener a media handler reports its track events to; null until one is set. */
class ListenerHolder {
    @JvmField var listener: TrackEventListener? = null
}

/** The name the producer's event step gives to an event's data. */
typealias PayloadData = Any?
