package unnamed;

/** A participant joined the meeting. */
public final class ParticipantJoinEvent extends MeetingEvent {
}
