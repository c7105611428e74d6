package unnamed;

/** The livestream's viewers changed. */
public final class LivestreamViewerEvent extends MeetingEvent {
}
