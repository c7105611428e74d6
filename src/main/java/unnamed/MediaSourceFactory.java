package unnamed;

/**
 * Makes the media sources of playlist items.
 */
public interface MediaSourceFactory {
}
