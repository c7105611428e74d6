package unnamed;

/** The meeting reported an error. */
public final class MeetingErrorEvent extends MeetingEvent {
}
