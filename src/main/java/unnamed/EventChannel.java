package unnamed;

/** The list a date format builder sends its parts to; kind 0 is a builder's own fresh list. */
public final class EventChannel extends StructWriter {
    public final int kind;

    public EventChannel(int kind) {
        this.kind = kind;
    }

    public void send(ChannelEvent event) {
        add(event);
    }
}
