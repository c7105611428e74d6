package unnamed;

/**
 * Holds ViewEvent listeners. close ends the observation.
 */
public interface SessionObserver extends ListenerOwner {
    void close();

    void addListener(ViewEvent listener);

    void removeListener(ViewEvent listener);

    void notifyListener(ViewEvent listener);
}
