package unnamed;

/**
 * Makes the payload reader for an elementary stream of a given type, or null for a type not read.
 */
public interface PayloadReaderFactory {
    StreamListener createPayloadReader(int streamType, ElementaryStreamInfo info);
}
