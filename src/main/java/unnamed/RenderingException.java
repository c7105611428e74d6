package unnamed;

/**
 * Rendering a stream failed.
 */
public class RenderingException extends Exception {
}
