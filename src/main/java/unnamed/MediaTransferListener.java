package unnamed;

/**
 * Told of the bytes a source transfers.
 */
public interface MediaTransferListener {
}
