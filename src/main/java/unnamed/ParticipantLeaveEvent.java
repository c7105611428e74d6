package unnamed;

/** A participant left the meeting. */
public final class ParticipantLeaveEvent extends MeetingEvent {
}
