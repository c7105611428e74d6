package unnamed;

/** A change to the stage's selected peers: the peer and its new state. */
public final class SelectedPeerDiff {
    public final String peerId;
    public final String state;

    public SelectedPeerDiff(String peerId, String state) {
        this.peerId = peerId;
        this.state = state;
    }

    @Override
    public String toString() {
        return "SelectedPeerDiff(peerId=" + peerId + ", state=" + state + ')';
    }
}
