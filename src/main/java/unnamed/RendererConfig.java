package unnamed;

/**
 * How a renderer is set up when enabled (for example its audio session and tunneling).
 */
public final class RendererConfig {
}
