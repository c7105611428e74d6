package unnamed

import java.util.UUID

/** An event the meeting dispatcher hands to its listeners. */
abstract class MeetingEvent {
    companion object {
        /** A fresh random id (e.g. for a chunked data-channel message). */
        @JvmStatic
        fun randomId(): UUID = UUID.randomUUID()
    }
}
