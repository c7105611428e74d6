package unnamed;

/**
 * Cues of a subtitle at given times.
 */
public interface Subtitle {
}
