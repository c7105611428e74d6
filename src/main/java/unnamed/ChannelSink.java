/*
 * Wraps an event channel as a session. View events are wrapped in a channel event and put on the
 * channel through dispatch. Close, batch, text and payload sends go to static helpers that receive
 * this object. newSession builds a fresh sink on a new channel of its own.
 */
package unnamed;

public final class ChannelSink implements Session, ConnectorAgent {
    public final EventChannel channel;

    public ChannelSink(EventChannel channel) {
        this.channel = channel;
    }

    @Override
    public final EventChannel channel() {
        return this.channel;
    }

    @Override
    public final void close() {
        CoroutineScopes.close(this);
    }

    @Override
    public final void sendBatch(Action[] actions, Action action) {
        MediaUtils.sendBatch(this, actions, action);
    }

    @Override
    public final void sendText(String str) {
        MediaUtils.sendText(this, str);
    }

    @Override
    public final void sendViewEvent(ViewEvent viewEvent) {
        dispatch(new ViewChannelEvent(new ViewEventPayload(viewEvent)));
    }

    @Override
    public final void sendFlaggedViewEvent(ViewEvent viewEvent) {
        // Unlike the plain view event, the flagged form also carries a false second argument.
        dispatch(new ViewChannelEvent(new FlaggedViewEvent(viewEvent, false)));
    }

    @Override
    public final void sendViewNotice(ViewEvent viewEvent) {
        dispatch(new ViewChannelEvent(new ViewEventNotice(viewEvent)));
    }

    @Override
    public final void postPayload(String str, Action action) {
        MediaUtils.postPayload(this, str, action);
    }

    @Override
    public final void dispatch(ChannelEvent event) {
        this.channel.send(event);
    }

    @Override
    public final Session newSession() {
        // Each new session gets its own channel rather than sharing this sink's channel.
        return new ChannelSink(new EventChannel(0));
    }
}
