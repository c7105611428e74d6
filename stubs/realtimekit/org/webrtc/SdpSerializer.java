// Stand-in for native WebRTC's SDP serializer (webrtc_sdp, no media flows): reads the media
// sections of a description and writes sections in libwebrtc's line layout (m=, c=, a=rtcp,
// ICE, DTLS, mid, extmap, direction, msid, rtcp-mux, rtpmap/rtcp-fb/fmtp, rid/simulcast, ssrc).
package realtimekit.org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class SdpSerializer {
    /** One payload type as written on a=rtpmap, a=rtcp-fb and a=fmtp lines. */
    static final class Codec {
        final String kind;
        final int payloadType;
        final String name;
        final int clockRate;
        final int channels;
        final String fmtp;
        final List<String> feedback;

        Codec(String kind, int payloadType, String name, int clockRate, int channels, String fmtp, List<String> feedback) {
            this.kind = kind;
            this.payloadType = payloadType;
            this.name = name;
            this.clockRate = clockRate;
            this.channels = channels;
            this.fmtp = fmtp;
            this.feedback = feedback;
        }

        String rtpmap() {
            return payloadType + " " + name + "/" + clockRate + (channels > 1 ? "/" + channels : "");
        }
    }

    private static final List<String> VIDEO_FEEDBACK = List.of("goog-remb", "transport-cc", "ccm fir", "nack", "nack pli");
    private static final List<String> NO_FEEDBACK = List.of();

    /** The codecs this endpoint supports, in preference order; each video codec has its rtx. */
    static final List<Codec> LOCAL_CODECS = List.of(
            new Codec("audio", 111, "opus", 48000, 2, "minptime=10;useinbandfec=1", List.of("transport-cc")),
            new Codec("audio", 0, "PCMU", 8000, 1, null, NO_FEEDBACK),
            new Codec("audio", 8, "PCMA", 8000, 1, null, NO_FEEDBACK),
            new Codec("audio", 126, "telephone-event", 8000, 1, null, NO_FEEDBACK),
            new Codec("video", 96, "VP8", 90000, 1, null, VIDEO_FEEDBACK),
            new Codec("video", 97, "rtx", 90000, 1, "apt=96", NO_FEEDBACK),
            new Codec("video", 98, "VP9", 90000, 1, "profile-id=0", VIDEO_FEEDBACK),
            new Codec("video", 99, "rtx", 90000, 1, "apt=98", NO_FEEDBACK),
            new Codec("video", 102, "H264", 90000, 1, "level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42e01f", VIDEO_FEEDBACK),
            new Codec("video", 103, "rtx", 90000, 1, "apt=102", NO_FEEDBACK));

    /** Header extensions as "id uri", per kind. */
    static final List<String> AUDIO_EXTENSIONS = List.of(
            "1 urn:ietf:params:rtp-hdrext:ssrc-audio-level",
            "2 http://www.webrtc.org/experiments/rtp-hdrext/abs-send-time",
            "3 http://www.ietf.org/id/draft-holmer-rmcat-transport-wide-cc-extensions-01",
            "4 urn:ietf:params:rtp-hdrext:sdes:mid");
    static final List<String> VIDEO_EXTENSIONS = List.of(
            "2 http://www.webrtc.org/experiments/rtp-hdrext/abs-send-time",
            "3 http://www.ietf.org/id/draft-holmer-rmcat-transport-wide-cc-extensions-01",
            "4 urn:ietf:params:rtp-hdrext:sdes:mid",
            "10 urn:ietf:params:rtp-hdrext:sdes:rtp-stream-id",
            "11 urn:ietf:params:rtp-hdrext:sdes:repaired-rtp-stream-id",
            "13 urn:3gpp:video-orientation",
            "14 urn:ietf:params:rtp-hdrext:toffset");

    /** A parsed m= section: its m= line fields and its a= lines as name/value pairs. */
    static final class Media {
        String kind;
        int port;
        String proto;
        final List<String> payloads = new ArrayList<>();
        final List<String[]> attributes = new ArrayList<>();

        String attribute(String name) {
            for (String[] attribute : attributes) {
                if (attribute[0].equals(name)) {
                    return attribute[1];
                }
            }
            return null;
        }

        List<String> attributes(String name) {
            List<String> values = new ArrayList<>();
            for (String[] attribute : attributes) {
                if (attribute[0].equals(name)) {
                    values.add(attribute[1]);
                }
            }
            return values;
        }

        /** sendrecv when the section names no direction. */
        RtpTransceiver.RtpTransceiverDirection direction() {
            for (RtpTransceiver.RtpTransceiverDirection direction : RtpTransceiver.RtpTransceiverDirection.values()) {
                if (direction != RtpTransceiver.RtpTransceiverDirection.STOPPED && attribute(direction.sdp()) != null) {
                    return direction;
                }
            }
            return RtpTransceiver.RtpTransceiverDirection.SEND_RECV;
        }

        /** The value of the a=fmtp or a=rtpmap line for a payload type, without the type. */
        String payloadAttribute(String name, String payloadType) {
            for (String value : attributes(name)) {
                if (value.startsWith(payloadType + " ")) {
                    return value.substring(payloadType.length() + 1).trim();
                }
            }
            return null;
        }

        /** {streamId, trackId} from a=msid, else from an a=ssrc msid: line, else null. */
        String[] msid() {
            String msid = attribute("msid");
            if (msid == null) {
                for (String ssrc : attributes("ssrc")) {
                    int at = ssrc.indexOf(" msid:");
                    if (at > 0) {
                        msid = ssrc.substring(at + 6);
                        break;
                    }
                }
            }
            String[] parts = msid != null ? msid.trim().split(" ") : new String[0];
            return parts.length == 2 ? parts : null;
        }
    }

    /** A parsed description: session-level a= lines and the media sections. */
    static final class Parsed {
        final List<String[]> sessionAttributes = new ArrayList<>();
        final List<Media> media = new ArrayList<>();

        String sessionAttribute(String name) {
            for (String[] attribute : sessionAttributes) {
                if (attribute[0].equals(name)) {
                    return attribute[1];
                }
            }
            return null;
        }

        /** A session-level value, or the first media section's. */
        String iceAttribute(String name) {
            String value = sessionAttribute(name);
            return value != null || media.isEmpty() ? value : media.get(0).attribute(name);
        }
    }

    private SdpSerializer() {
    }

    /** Lines may end in CRLF or LF. Throws IllegalArgumentException on text that is not SDP. */
    static Parsed parse(String sdp) {
        if (sdp == null || !sdp.startsWith("v=")) {
            throw new IllegalArgumentException("Failed to parse SessionDescription. Expect line: v=");
        }
        Parsed parsed = new Parsed();
        Media current = null;
        for (String line : sdp.split("\r?\n")) {
            if (line.isEmpty()) {
                continue;
            }
            if (line.length() < 2 || line.charAt(1) != '=') {
                throw new IllegalArgumentException("Failed to parse SessionDescription. " + line + " Invalid SDP line.");
            }
            String value = line.substring(2);
            // Only m= and a= lines are kept in this stub, unlike libwebrtc's SDP parser, which
            // also reads the o=, s=, t=, c= and b= lines and rejects malformed ones.
            if (line.charAt(0) == 'm') {
                String[] fields = value.split(" ");
                if (fields.length < 3) {
                    throw new IllegalArgumentException("Failed to parse SessionDescription. " + line + " Expects at least 4 fields.");
                }
                current = new Media();
                current.kind = fields[0];
                current.port = Integer.parseInt(fields[1].split("/")[0]);
                current.proto = fields[2];
                for (int i = 3; i < fields.length; i++) {
                    current.payloads.add(fields[i]);
                }
                parsed.media.add(current);
            } else if (line.charAt(0) == 'a') {
                int colon = value.indexOf(':');
                String[] attribute = colon < 0 ? new String[]{value, ""} : new String[]{value.substring(0, colon), value.substring(colon + 1)};
                (current == null ? parsed.sessionAttributes : current.attributes).add(attribute);
            }
        }
        return parsed;
    }

    /** The local codecs of a kind. */
    static List<Codec> localCodecs(String kind) {
        List<Codec> codecs = new ArrayList<>();
        for (Codec codec : LOCAL_CODECS) {
            if (codec.kind.equals(kind)) {
                codecs.add(codec);
            }
        }
        return codecs;
    }

    /**
     * The remote section's payload types that match a local codec by name and clock rate, in the
     * remote order and under the remote numbers; rtx types only when their apt type is kept.
     */
    static List<Codec> negotiateCodecs(Media remote) {
        List<Codec> accepted = new ArrayList<>();
        List<String> acceptedTypes = new ArrayList<>();
        for (int pass = 0; pass < 2; pass++) {
            for (String payloadType : remote.payloads) {
                String rtpmap = remote.payloadAttribute("rtpmap", payloadType);
                String[] map = rtpmap != null ? rtpmap.split("/") : null;
                String fmtp = remote.payloadAttribute("fmtp", payloadType);
                for (Codec local : localCodecs(remote.kind)) {
                    // Codecs match on name and clock rate alone in this stub, unlike libwebrtc,
                    // which also compares format parameters such as the H264 profile and
                    // packetization mode.
                    boolean sameCodec = map != null
                            ? map.length >= 2 && local.name.equalsIgnoreCase(map[0]) && String.valueOf(local.clockRate).equals(map[1])
                            : String.valueOf(local.payloadType).equals(payloadType) && local.payloadType < 96;
                    boolean rtx = "rtx".equals(local.name);
                    if (!sameCodec || rtx != (pass == 1) || acceptedTypes.contains(payloadType)) {
                        continue;
                    }
                    if (rtx && (fmtp == null || !acceptedTypes.contains(fmtp.replace("apt=", "").trim()))) {
                        continue;
                    }
                    accepted.add(new Codec(local.kind, Integer.parseInt(payloadType), map != null ? map[0] : local.name,
                            local.clockRate, local.channels, fmtp != null ? fmtp : local.fmtp, local.feedback));
                    acceptedTypes.add(payloadType);
                    break;
                }
            }
        }
        List<Codec> ordered = new ArrayList<>();
        for (String payloadType : remote.payloads) {
            int index = acceptedTypes.indexOf(payloadType);
            if (index >= 0) {
                ordered.add(accepted.get(index));
            }
        }
        return ordered;
    }

    /** The remote section's header extensions that this endpoint knows, under the remote ids. */
    static List<String> negotiateExtensions(Media remote) {
        List<String> local = "audio".equals(remote.kind) ? AUDIO_EXTENSIONS : VIDEO_EXTENSIONS;
        List<String> accepted = new ArrayList<>();
        for (String extmap : remote.attributes("extmap")) {
            String[] fields = extmap.trim().split(" ");
            for (String known : local) {
                if (fields.length >= 2 && known.endsWith(" " + fields[1])) {
                    accepted.add(fields[0].split("/")[0] + " " + fields[1]);
                }
            }
        }
        return accepted;
    }

    /** What one m= section says; port 0 rejects it. */
    static final class Section {
        String kind;
        int port = 9;
        String proto = "UDP/TLS/RTP/SAVPF";
        /** The formats written on the m= line of a rejected section that kept no codec. */
        List<String> rejectedFormats = List.of();
        String mid;
        RtpTransceiver.RtpTransceiverDirection direction;
        List<Codec> codecs;
        List<String> extensions;
        String iceUfrag;
        String icePwd;
        String fingerprint;
        String setup;
        String cname;
        /** The sender's id and stream ids, written only when the section sends. */
        String senderId;
        List<String> streamIds;
        List<RtpParameters.Encoding> encodings;
        List<Long> rtxSsrcs;
    }

    static void writeSession(StringBuilder sdp, long sessionId, long version, List<String> bundleMids, List<String> streamIds) {
        line(sdp, "v=0");
        line(sdp, "o=- " + sessionId + " " + version + " IN IP4 127.0.0.1");
        line(sdp, "s=-");
        line(sdp, "t=0 0");
        if (!bundleMids.isEmpty()) {
            line(sdp, "a=group:BUNDLE " + String.join(" ", bundleMids));
        }
        line(sdp, "a=extmap-allow-mixed");
        line(sdp, "a=msid-semantic: WMS " + (streamIds.isEmpty() ? "*" : String.join(" ", streamIds)));
    }

    static void writeSection(StringBuilder sdp, Section section) {
        StringBuilder payloads = new StringBuilder();
        for (Codec codec : section.codecs) {
            payloads.append(' ').append(codec.payloadType);
        }
        for (String format : section.codecs.isEmpty() ? section.rejectedFormats : List.<String>of()) {
            payloads.append(' ').append(format);
        }
        line(sdp, "m=" + section.kind + " " + section.port + " " + section.proto + payloads);
        line(sdp, "c=IN IP4 0.0.0.0");
        line(sdp, "a=rtcp:9 IN IP4 0.0.0.0");
        line(sdp, "a=ice-ufrag:" + section.iceUfrag);
        line(sdp, "a=ice-pwd:" + section.icePwd);
        line(sdp, "a=ice-options:trickle");
        line(sdp, "a=fingerprint:sha-256 " + section.fingerprint);
        line(sdp, "a=setup:" + section.setup);
        line(sdp, "a=mid:" + section.mid);
        for (String extension : section.extensions) {
            line(sdp, "a=extmap:" + extension);
        }
        line(sdp, "a=" + section.direction.sdp());
        boolean sends = section.port != 0 && section.direction.sends() && section.senderId != null;
        if (sends) {
            for (String streamId : section.streamIds.isEmpty() ? List.of("-") : section.streamIds) {
                line(sdp, "a=msid:" + streamId + " " + section.senderId);
            }
        }
        line(sdp, "a=rtcp-mux");
        if ("video".equals(section.kind)) {
            line(sdp, "a=rtcp-rsize");
        }
        for (Codec codec : section.codecs) {
            line(sdp, "a=rtpmap:" + codec.rtpmap());
            for (String feedback : codec.feedback) {
                line(sdp, "a=rtcp-fb:" + codec.payloadType + " " + feedback);
            }
            if (codec.fmtp != null) {
                line(sdp, "a=fmtp:" + codec.payloadType + " " + codec.fmtp);
            }
        }
        if (!sends) {
            return;
        }
        List<String> rids = new ArrayList<>();
        for (RtpParameters.Encoding encoding : section.encodings) {
            if (encoding.rid != null) {
                rids.add(encoding.rid);
                line(sdp, "a=rid:" + encoding.rid + " send");
            }
        }
        if (!rids.isEmpty()) {
            // With rids the SSRCs are not signalled.
            line(sdp, "a=simulcast:send " + String.join(";", rids));
            return;
        }
        long ssrc = section.encodings.get(0).ssrc;
        long rtx = section.rtxSsrcs.get(0);
        boolean video = "video".equals(section.kind);
        if (video) {
            line(sdp, "a=ssrc-group:FID " + ssrc + " " + rtx);
        }
        for (long each : video ? List.of(ssrc, rtx) : List.of(ssrc)) {
            line(sdp, "a=ssrc:" + each + " cname:" + section.cname);
            for (String streamId : section.streamIds.isEmpty() ? List.of("-") : section.streamIds) {
                line(sdp, "a=ssrc:" + each + " msid:" + streamId + " " + section.senderId);
            }
        }
    }

    /** A host candidate line value for a local port. */
    static String hostCandidate(String foundation, int port) {
        // Every candidate here is on the loopback address with one fixed priority and network id,
        // unlike libwebrtc, which gathers candidates per network interface with computed
        // priorities.
        return "candidate:" + foundation + " 1 udp 2122260223 127.0.0.1 " + port + " typ host generation 0 network-id 1";
    }

    /**
     * The candidates of a description: {foundation, protocol, priority, address, port, type} for
     * each distinct a=candidate line of its sections.
     */
    static List<String[]> candidates(Parsed parsed) {
        List<String[]> candidates = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Media media : parsed.media) {
            for (String candidate : media.attributes("candidate")) {
                String[] fields = candidate.trim().split(" ");
                if (fields.length >= 8 && !seen.contains(candidate.trim())) {
                    seen.add(candidate.trim());
                    candidates.add(new String[]{fields[0], fields[2].toLowerCase(Locale.ROOT), fields[3], fields[4], fields[5], fields[7]});
                }
            }
        }
        return candidates;
    }

    static void line(StringBuilder sdp, String line) {
        sdp.append(line).append("\r\n");
    }
}
