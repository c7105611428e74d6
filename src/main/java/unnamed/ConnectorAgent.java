package unnamed;

/** A format builder's appending side: the channel its parts go to. */
public interface ConnectorAgent {
    EventChannel channel();

    void dispatch(ChannelEvent event);
}
