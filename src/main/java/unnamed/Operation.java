package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The tracks of a local stream by kind, in the order they were added. */
public final class Operation {
    private Operation() {
    }

    public static List<AudioTrack> audioTracks(LocalStreamHolder stream) {
        ArrayList<AudioTrack> tracks = new ArrayList<>();
        for (TrackWrapper track : stream.tracks) {
            if (track instanceof AudioTrack) {
                tracks.add((AudioTrack) track);
            }
        }
        return tracks;
    }

    public static List<VideoTrackHolder> videoTracks(LocalStreamHolder stream) {
        ArrayList<VideoTrackHolder> tracks = new ArrayList<>();
        for (TrackWrapper track : stream.tracks) {
            if (track instanceof VideoTrackHolder) {
                tracks.add((VideoTrackHolder) track);
            }
        }
        return tracks;
    }
}
