package unnamed;

/**
 * Reads the sections (PSI tables) of one PID of a transport stream.
 */
public interface SectionPayloadReader {
    void init(TrackOutput trackOutput, ExtractorOutput extractorOutput, SectionHeader header);

    void consume(ByteArrayHolder data);
}
