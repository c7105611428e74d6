package unnamed;

/**
 * The clock a renderer that keeps the playback position offers.
 */
public interface RendererClock {
}
