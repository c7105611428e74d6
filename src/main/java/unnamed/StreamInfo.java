package unnamed;

/**
 * The configuration a renderer gets for a selected track.
 */
public class StreamInfo {
}
