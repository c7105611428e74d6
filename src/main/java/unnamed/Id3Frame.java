package unnamed;

/**
 * An ID3 frame: a metadata entry known by its frame id.
 */
public abstract class Id3Frame implements ParcelableItem {
    public final String id;

    public Id3Frame(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return id;
    }
}
