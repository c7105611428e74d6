package unnamed;

/**
 * Plain holder: the fields are set once and never checked, so any of them may be null.
 */
public final class SessionParams {
    public final String id;
    public final RtpReceiverHolder config;
    public final TrackHandle track;
    public final Object options;

    public SessionParams(String str, RtpReceiverHolder bVar, TrackHandle track, Object options) {
        this.id = str;
        this.config = bVar;
        this.track = track;
        this.options = options;
    }

    /** What the consumer creator registers in the handler's inbox (the receiver) and outbox (the options). */
    public RtpReceiverHolder getInboxEntry() {
        return config;
    }

    public Object getOutboxEntry() {
        return options;
    }
}
