package unnamed;

/**
 * One segment of the meeting's transcript: who spoke (participant id and speaker name), its id,
 * text, language and translation, whether it is final, and when (epoch milliseconds).
 */
public final class TranscriptSegment {
    public final String participantId;
    public final String translation;
    public final String segmentId;
    public final String speakerName;
    public final String language;
    public final String text;
    public final boolean isFinal;
    public final long timestamp;

    public TranscriptSegment(String participantId, String translation, String segmentId, String speakerName, String language, String text, boolean isFinal, long timestamp) {
        this.participantId = participantId;
        this.translation = translation;
        this.segmentId = segmentId;
        this.speakerName = speakerName;
        this.language = language;
        this.text = text;
        this.isFinal = isFinal;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "TranscriptSegment(participantId=" + participantId + ", segmentId=" + segmentId + ", speakerName=" + speakerName
                + ", language=" + language + ", text=" + text + ", isFinal=" + isFinal + ", timestamp=" + timestamp + ')';
    }
}
