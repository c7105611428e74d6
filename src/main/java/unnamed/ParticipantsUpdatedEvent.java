package unnamed;

/** The participant lists changed. */
public final class ParticipantsUpdatedEvent extends MeetingEvent {
}
