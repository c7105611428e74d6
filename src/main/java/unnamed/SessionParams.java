package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Plain holder: the fields are set once and never checked, so any of them may be null.
 */
public final class SessionParams {
    public final String id;
    public final RtpReceiverHolder config;
    public final Continuation options;
    public final Producer2 handler;

    public SessionParams(String str, RtpReceiverHolder bVar, Continuation continuation, Producer2 neVar) {
        this.id = str;
        this.config = bVar;
        this.options = continuation;
        this.handler = neVar;
    }
}
