package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import realtimekit.org.webrtc.MediaStreamTrack;

/** Wraps one WebRTC media track: its kind, enabled flag and ready state. */
public class TrackWrapper implements TrackHandle {
    public final MediaStreamTrack mediaTrack;
    private final MutableStateFlow<Object> readyStates;

    public TrackWrapper(MediaStreamTrack mediaTrack) {
        this.mediaTrack = mediaTrack;
        this.readyStates = StateFlowKt.MutableStateFlow(mediaTrack.state() == MediaStreamTrack.State.ENDED ? TrackEnded.INSTANCE : TrackLive.INSTANCE);
    }

    public MediaStreamTrack getTrack() {
        return mediaTrack;
    }

    public MediaStreamTrack getRtcTrack() {
        return mediaTrack;
    }

    public MediaKind kind() {
        return MediaStreamTrack.AUDIO_TRACK_KIND.equals(mediaTrack.kind()) ? MediaKind.Audio : MediaKind.Video;
    }

    public MediaKind getKind() {
        return kind();
    }

    public void setEnabled(boolean enabled) {
        mediaTrack.setEnabled(enabled);
    }

    /** setEnabled under the consumer creator's name: a received track is made active once its consumer exists. */
    public void setActive(boolean active) {
        setEnabled(active);
    }

    /** What the consumer creator records of the track: its kind. */
    public MediaKind details() {
        return kind();
    }

    /** setEnabled under the consumer pause's name: false pauses the track, true resumes it. */
    public void pause(boolean enabled) {
        setEnabled(enabled);
    }

    /** setEnabled under the media controller's name. */
    public void setTrackEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    @Override
    public StateFlow<Object> getReadyStates() {
        return readyStates;
    }

    /** Ends the track: it sends nothing more and its ready state becomes TrackEnded. */
    public void stop() {
        if (readyStates.getValue() == TrackEnded.INSTANCE) {
            return;
        }
        mediaTrack.setEnabled(false);
        readyStates.setValue(TrackEnded.INSTANCE);
    }

    /** Releases the native track. */
    public void dispose() {
        this.mediaTrack.dispose();
        readyStates.setValue(TrackEnded.INSTANCE);
    }
}
