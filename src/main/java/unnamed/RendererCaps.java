package unnamed;

/**
 * What formats a renderer can play.
 */
public interface RendererCaps {
}
