package unnamed;

public interface ClockSource extends ObservableState, SessionRequest {

    /**
     * Interface constant, so every implementation shares this one DEFAULT.
     */
    public static final ChannelDefaults DEFAULT = ChannelDefaults.INSTANCE;
}
