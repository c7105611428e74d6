package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** The tracks of a local stream by kind, in the order they were added; transcript segments from their JSON text. */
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

    /**
     * The segment a transcript message's text describes: a JSON object with segmentId and text,
     * and optionally participantId, speakerName, language (else the given one), translation,
     * isFinal and timestamp. Null when the text is no such object.
     */
    public static TranscriptSegment findSegment(String text, String language) {
        if (text == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            if (!json.has("segmentId") || !json.has("text")) {
                return null;
            }
            return new TranscriptSegment(json.optString("participantId", null), json.optString("translation", null),
                    json.getString("segmentId"), json.optString("speakerName", null), json.optString("language", language),
                    json.getString("text"), json.optBoolean("isFinal", false), json.optLong("timestamp", 0L));
        } catch (JSONException e) {
            return null;
        }
    }
}
