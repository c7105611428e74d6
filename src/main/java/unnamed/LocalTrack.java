package unnamed;

/** A track of the meeting's track list that is the local participant's own. */
public final class LocalTrack extends RemoteTrack {
    public LocalTrack(int index) {
        super(index);
    }
}
