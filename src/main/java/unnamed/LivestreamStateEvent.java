package unnamed;

/** The livestream's state changed to state. */
public final class LivestreamStateEvent extends MeetingEvent {
    public final LivestreamState state;

    public LivestreamStateEvent(LivestreamState state) {
        this.state = state;
    }
}
