package unnamed;

/** A remote track that is still live. */
public final class LiveRemoteTrack extends RemoteTrack {
    public LiveRemoteTrack(int index) {
        super(index);
    }
}
