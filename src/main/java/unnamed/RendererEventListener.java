package unnamed;

/**
 * Receives a renderer's events.
 */
public interface RendererEventListener {
}
