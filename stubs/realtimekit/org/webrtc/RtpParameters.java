// Stand-in for native WebRTC's RtpParameters (no media flows): a sender's send encodings.
package realtimekit.org.webrtc;

import java.util.List;

/**
 * Only a transaction id and encodings; WebRTC's RtpParameters also carries codecs, header
 * extensions, RTCP settings and degradation preference.
 */
public class RtpParameters {
    public static class Encoding {
        public String rid;
        public boolean active = true;
        public Integer maxBitrateBps;
        public Integer maxFramerate;
        public Double scaleResolutionDownBy;
        /** Set by the sender that owns the encoding. */
        public Long ssrc;

        public Encoding(String rid, boolean active, Double scaleResolutionDownBy) {
            this.rid = rid;
            this.active = active;
            this.scaleResolutionDownBy = scaleResolutionDownBy;
        }

        Encoding copy() {
            Encoding copy = new Encoding(rid, active, scaleResolutionDownBy);
            copy.maxBitrateBps = maxBitrateBps;
            copy.maxFramerate = maxFramerate;
            copy.ssrc = ssrc;
            return copy;
        }
    }

    public final String transactionId;
    public final List<Encoding> encodings;

    RtpParameters(String transactionId, List<Encoding> encodings) {
        this.transactionId = transactionId;
        this.encodings = encodings;
    }

    public List<Encoding> getEncodings() {
        return encodings;
    }
}
