package unnamed;

/**
 * Where a transport stream's readers declare their tracks; endTracks says all are declared.
 */
public class ExtractorOutput extends StreamFlags {
    public boolean tracksEnded;

    public void endTracks() {
        tracksEnded = true;
    }
}
