package unnamed;

/**
 * The track ids of one program's payload reader: the program number, the first id and the step
 * between ids.
 */
public final class SectionHeader extends Priority {
    public final int programNumber;
    public final int firstTrackId;
    public final int trackIdIncrement;

    public SectionHeader(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.programNumber = programNumber;
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }
}
