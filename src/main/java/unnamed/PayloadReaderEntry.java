package unnamed;

/**
 * The track selection made for one renderer.
 */
public class PayloadReaderEntry {
}
