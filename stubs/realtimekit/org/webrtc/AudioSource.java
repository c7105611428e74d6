// Stand-in for native WebRTC's AudioSource (no media flows): the microphone source a factory
// creates from MediaConstraints. It captures nothing.
package realtimekit.org.webrtc;

public class AudioSource {
    private final MediaConstraints constraints;
    private boolean disposed;

    AudioSource(MediaConstraints constraints) {
        this.constraints = constraints;
    }

    MediaConstraints constraints() {
        return constraints;
    }

    public void dispose() {
        disposed = true;
    }

    boolean isDisposed() {
        return disposed;
    }
}
