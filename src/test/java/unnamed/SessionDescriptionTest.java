/*
 * Parses a one-section audio offer with SessionDescription2 and checks the values taken from its
 * m=, a=mid, a=rtpmap and a=extmap lines. It then checks that toSdp writes back the same text with
 * CRLF line ends. It also checks that an empty or malformed string makes the constructor throw.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class SessionDescriptionTest {
    private static final String OFFER = "v=0\r\no=- 4611731400430051336 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
            + "a=group:BUNDLE 0\r\n"
            + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=rtpmap:111 opus/48000/2\r\n"
            + "a=extmap:1 urn:ietf:params:rtp-hdrext:ssrc-audio-level\r\na=mid:0\r\na=sendonly\r\na=rtcp-mux\r\n";

    @Test
    public void offerParsesIntoSectionsAndWritesBackTheSameText() {
        SessionDescription2 description = new SessionDescription2(OFFER);

        assertEquals(1, description.mediaDescriptions.size());
        MediaSection audio = (MediaSection) description.mediaDescriptions.get(0);
        assertEquals("audio", audio.mediaLine.mediaType);
        assertEquals(9L, audio.mediaLine.port);
        assertEquals("0", audio.mid);
        // The codec name comes from the a=rtpmap line, read here through ssrcs and SsrcAttribute.
        assertEquals("opus", ((SsrcAttribute) audio.ssrcs.get(0)).codec);
        // The uri is the one on the a=extmap line, read through rtcpFeedbacks.
        assertEquals("urn:ietf:params:rtp-hdrext:ssrc-audio-level", ((RtcpFeedback) audio.rtcpFeedbacks.get(0)).uri);

        String written = description.toSdp();
        assertEquals(OFFER, written);
        // Parsing the written text again gives an equal description, so parsing and writing undo
        // each other for this input.
        assertEquals(description, new SessionDescription2(written));
    }

    @Test
    public void emptyOrMalformedSdpIsRejected() {
        assertThrows(RuntimeException.class, () -> new SessionDescription2(""));
        assertThrows(RuntimeException.class, () -> new SessionDescription2("bad"));
    }
}
