package unnamed;

/**
 * Base of the media-period callbacks.
 */
public interface BaseListener {
}
