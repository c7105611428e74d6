package unnamed;

/** The meeting's recording state changed. */
public final class RecordingStateEvent extends MeetingEvent {
}
