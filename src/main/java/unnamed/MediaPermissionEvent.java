package unnamed;

/** A media permission of the self participant changed. */
public final class MediaPermissionEvent extends MeetingEvent {
}
