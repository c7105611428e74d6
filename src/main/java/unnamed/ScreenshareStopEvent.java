package unnamed;

/** The self participant's screenshare stopped. */
public final class ScreenshareStopEvent extends MeetingEvent {
}
