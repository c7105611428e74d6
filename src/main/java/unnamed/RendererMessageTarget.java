package unnamed;

/**
 * Receives messages sent to it on the playback thread, by type.
 */
public interface RendererMessageTarget {
    void handleMessage(int index, MessagePayload messagePayload, HandlerFactory2 handlerFactory);
}
