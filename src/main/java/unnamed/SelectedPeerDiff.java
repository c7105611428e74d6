package unnamed;

/** A change to the stage's selected peers: the peer and its new place (a stage change, as StageOrderChange). */
public final class SelectedPeerDiff extends StageOrderChange {
    public final String peerId;
    public final int state;

    public SelectedPeerDiff(String peerId, int state) {
        super(peerId, state);
        this.peerId = peerId;
        this.state = state;
    }

    @Override
    public String toString() {
        return "SelectedPeerDiff(peerId=" + peerId + ", state=" + state + ')';
    }
}
