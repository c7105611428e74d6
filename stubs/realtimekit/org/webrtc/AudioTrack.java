// Stand-in for native WebRTC's AudioTrack (no media flows): an audio MediaStreamTrack over an
// AudioSource, keeping its playout volume.
package realtimekit.org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    private final AudioSource source;
    private double volume = 1.0;

    AudioTrack(String id, AudioSource source) {
        super(id, AUDIO_TRACK_KIND);
        this.source = source;
    }

    /** Volume between 0 and 10, as WebRTC takes it. */
    public void setVolume(double volume) {
        if (volume < 0 || volume > 10) {
            throw new IllegalArgumentException("Volume must be in [0, 10]: " + volume);
        }
        this.volume = volume;
    }

    double volume() {
        return volume;
    }

    AudioSource source() {
        return source;
    }
}
