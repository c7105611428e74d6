package unnamed;

/**
 * A SCTE-35 splice command: a metadata entry of a transport stream.
 */
public abstract class SpliceCommand implements ParcelableItem {
    @Override
    public int describeContents() {
        return 0;
    }
}
