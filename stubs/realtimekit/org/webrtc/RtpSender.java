// Stand-in for native WebRTC's RtpSender (no media flows): the sending half of a transceiver, with
// its track, stream ids and send encodings (each with its own SSRC).
package realtimekit.org.webrtc;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RtpSender {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String id;
    private final String kind;
    private MediaStreamTrack track;
    private List<String> streamIds;
    private final List<RtpParameters.Encoding> encodings = new ArrayList<>();
    /** Retransmission SSRC of each encoding, in the same order (video only). */
    final List<Long> rtxSsrcs = new ArrayList<>();
    private String lastTransactionId;
    private final Runnable onStreamsChanged;

    RtpSender(String id, String kind, MediaStreamTrack track, List<String> streamIds,
            List<RtpParameters.Encoding> sendEncodings, Runnable onStreamsChanged) {
        this.id = id;
        this.kind = kind;
        this.track = track;
        this.streamIds = streamIds != null ? new ArrayList<>(streamIds) : new ArrayList<>();
        this.onStreamsChanged = onStreamsChanged;
        List<RtpParameters.Encoding> wanted = sendEncodings == null || sendEncodings.isEmpty()
                ? List.of(new RtpParameters.Encoding(null, true, null)) : sendEncodings;
        for (RtpParameters.Encoding encoding : wanted) {
            RtpParameters.Encoding own = encoding.copy();
            own.ssrc = newSsrc();
            encodings.add(own);
            rtxSsrcs.add(newSsrc());
        }
    }

    static long newSsrc() {
        return 1 + (RANDOM.nextInt() & 0x7ffffffeL);
    }

    /** False when the track's kind does not match the sender's. */
    public boolean setTrack(MediaStreamTrack track, boolean takeOwnership) {
        if (track != null && !kind.equals(track.kind())) {
            return false;
        }
        this.track = track;
        return true;
    }

    public MediaStreamTrack track() {
        return track;
    }

    public void setStreams(List<String> streamIds) {
        this.streamIds = new ArrayList<>(streamIds);
        onStreamsChanged.run();
    }

    public List<String> getStreams() {
        return streamIds;
    }

    /** Copies of the encodings; setParameters takes them back with the same transaction id. */
    public RtpParameters getParameters() {
        List<RtpParameters.Encoding> copies = new ArrayList<>();
        for (RtpParameters.Encoding encoding : encodings) {
            copies.add(encoding.copy());
        }
        lastTransactionId = UUID.randomUUID().toString();
        return new RtpParameters(lastTransactionId, copies);
    }

    /** Only the parameters of the latest getParameters, with the same encoding count, apply. */
    public boolean setParameters(RtpParameters parameters) {
        if (parameters == null || !parameters.transactionId.equals(lastTransactionId)
                || parameters.encodings.size() != encodings.size()) {
            return false;
        }
        for (int i = 0; i < encodings.size(); i++) {
            RtpParameters.Encoding own = encodings.get(i);
            RtpParameters.Encoding given = parameters.encodings.get(i);
            if (given.rid != null ? !given.rid.equals(own.rid) : own.rid != null) {
                return false;
            }
        }
        for (int i = 0; i < encodings.size(); i++) {
            Long ssrc = encodings.get(i).ssrc;
            RtpParameters.Encoding applied = parameters.encodings.get(i).copy();
            applied.ssrc = ssrc;
            encodings.set(i, applied);
        }
        lastTransactionId = null;
        return true;
    }

    List<RtpParameters.Encoding> encodings() {
        return encodings;
    }

    public String id() {
        return id;
    }

    public void dispose() {
        track = null;
    }
}
