package unnamed;

/**
 * A listener registered with a media source.
 */
public class ListenerEntry {
    public Object listener;
}
