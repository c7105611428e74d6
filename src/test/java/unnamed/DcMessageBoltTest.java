/*
 * Decodes a data-channel message from JSON with the shared codec and checks what parseBolt pulls
 * out of the "_bolt" object inside its payload.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The data-channel router pairs a reply with its request by the header parseBolt reads. */
public class DcMessageBoltTest {
    @Test
    public void parseBoltReadsTheReplyHeader() {
        String text = "{\"type\":\"answer\",\"payload\":{\"sdp\":\"v=0\",\"_bolt\":{\"id\":\"req7\",\"type\":\"response\",\"version\":\"2\",\"timestamp\":\"1700000000000\"}}}";
        DcMessage message = (DcMessage) JsonDefaults.INSTANCE.getCodec().decodeFromString(DcMessage.Companion.serializer(), text);

        BoltHeader bolt = message.parseBolt();

        assertEquals("req7", bolt.requestId);
        assertEquals(BoltType.RESPONSE, bolt.type);
        // The version and timestamp arrive as JSON strings and come out as a double and a Long.
        assertEquals(2.0, bolt.version, 0.0);
        assertEquals(Long.valueOf(1700000000000L), bolt.timestamp);
        // A payload with no "_bolt" entry yields null rather than a header.
        assertNull(new DcMessage("answer", java.util.Map.of()).parseBolt());
    }
}
