package unnamed

/** What a producer's observer event reports. */
enum class EventType { trackEnded, closed, paused, resumed }
