package unnamed;

/**
 * One slot of a decoding pass.
 */
public class PayloadReaderSlot {
}
