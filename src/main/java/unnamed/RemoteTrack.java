package unnamed;

/** A track of the meeting's track list, with its position (index) in that list. */
public class RemoteTrack {
    public final int index;

    public RemoteTrack(int index) {
        this.index = index;
    }
}
