package unnamed

/** A step of the meeting's lifecycle. */
sealed class MeetingStateEvent : MeetingEvent() {
    object Initializing : MeetingStateEvent()
    object Leaving : MeetingStateEvent()
    object Left : MeetingStateEvent()
}
