// Stand-in for native WebRTC's MediaStream (no media flows): an id with its audio and video tracks.
package realtimekit.org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    private final String id;

    MediaStream(String id) {
        this.id = id;
    }

    public boolean addTrack(AudioTrack track) {
        return !audioTracks.contains(track) && audioTracks.add(track);
    }

    public boolean addTrack(VideoTrack track) {
        return !videoTracks.contains(track) && videoTracks.add(track);
    }

    public boolean removeTrack(AudioTrack track) {
        return audioTracks.remove(track);
    }

    public boolean removeTrack(VideoTrack track) {
        return videoTracks.remove(track);
    }

    public String getId() {
        return id;
    }

    /** Disposes every track of the stream, then forgets them. */
    public void dispose() {
        List<MediaStreamTrack> tracks = new ArrayList<>(audioTracks);
        tracks.addAll(videoTracks);
        for (MediaStreamTrack track : tracks) {
            // A track that is already disposed is skipped here. WebRTC's MediaStream.dispose
            // disposes each track regardless, so it throws IllegalStateException for one already
            // disposed.
            if (!track.isDisposed()) {
                track.dispose();
            }
        }
        audioTracks.clear();
        videoTracks.clear();
    }

    @Override
    public String toString() {
        return "[" + id + ":A=" + audioTracks.size() + ":V=" + videoTracks.size() + "]";
    }
}
