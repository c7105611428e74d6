package unnamed;

import java.util.ArrayList;

import realtimekit.org.webrtc.MediaStream;
import realtimekit.org.webrtc.VideoTrack;

/** A local media stream: the WebRTC stream and the SDK tracks added to it, audio before video. */
public final class LocalStreamHolder {
    public final MediaStream stream;
    public final ArrayList<TrackWrapper> tracks = new ArrayList<>();

    public LocalStreamHolder(MediaStream stream) {
        this.stream = stream;
    }

    public final void addTrack(TrackWrapper track) {
        this.tracks.add(track);
        if (track.mediaTrack instanceof realtimekit.org.webrtc.AudioTrack) {
            this.stream.addTrack((realtimekit.org.webrtc.AudioTrack) track.mediaTrack);
        } else {
            this.stream.addTrack((VideoTrack) track.mediaTrack);
        }
    }

    /** Releases every track (and its source), then the stream. */
    public final void dispose() {
        for (TrackWrapper track : this.tracks) {
            track.dispose();
        }
        this.tracks.clear();
        this.stream.dispose();
    }
}
