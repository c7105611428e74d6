// Stand-in for native WebRTC's DataChannel (no packets are sent): a peer connection's data
// channel, known by its label and id.
package realtimekit.org.webrtc;

public class DataChannel {
    private final String label;
    private final int id;

    public DataChannel(String label, int id) {
        this.label = label;
        this.id = id;
    }

    public String label() {
        return label;
    }

    public int id() {
        return id;
    }
}
