package unnamed;

/**
 * Builder of a date format: fixed text, optional and alternative sections, and the year, month and
 * day fields, each with its padding.
 */
public interface Session extends FormatBuilder, ConnectorAgent {
    void close();

    void sendBatch(Action[] actions, Action action);

    void sendText(String str);

    /** The month number. */
    void sendViewEvent(ViewEvent viewEvent);

    /** The year. */
    void sendFlaggedViewEvent(ViewEvent viewEvent);

    /** The day of the month. */
    void sendViewNotice(ViewEvent viewEvent);

    void postPayload(String str, Action action);

    Session newSession();

    @Override
    default StructWriter getActualBuilder() {
        return channel();
    }

    @Override
    default FormatBuilder createEmpty() {
        return newSession();
    }
}
