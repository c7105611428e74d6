/*
 * Checks that a call-join stats entry survives the client's shared JSON codec. One test encodes an
 * entry, decodes it and encodes it again, expecting identical text. The other decodes hand-written
 * JSON with extra keys at the top level and inside the polymorphic metaData. Both go through
 * CallJoinEntrySerializer with the codec from JsonDefaults, so they pass only while that codec
 * ignores unknown keys and reads the "type" discriminator.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import kotlinx.datetime.Instant;
import kotlinx.serialization.json.Json;
import org.junit.Test;

public class CallStatsSerializationTest {
    private static final Json CODEC = JsonDefaults.INSTANCE.getCodec();

    @Test
    public void callJoinEntryRoundTripsThroughTheClientCodec() {
        CallJoinEntry entry = new CallJoinEntry(3, Instant.Companion.fromEpochMilliseconds(1714557600000L),
                new ParticipantRoleData(1, "host"), null);

        String json = CODEC.encodeToString(CallJoinEntrySerializer.INSTANCE, entry);
        CallJoinEntry decoded = (CallJoinEntry) CODEC.decodeFromString(CallJoinEntrySerializer.INSTANCE, json);

        assertEquals(entry.timestamp, decoded.timestamp);
        assertEquals("host", ((ParticipantRoleData) decoded.metaData).participantRole);
        assertEquals(CallEventType.CALL_JOIN, decoded.event);
        // Re-encoding the decoded entry must give the same text, so no field is lost or changed on
        // the way back.
        assertEquals(json, CODEC.encodeToString(CallJoinEntrySerializer.INSTANCE, decoded));
    }

    @Test
    public void unknownKeysAreIgnored() {
        // "extra", "nested" and metaData's "unknown" are keys the entry does not declare; the
        // "type" value picks the metaData subclass.
        String json = "{\"extra\":1,\"timestamp\":\"2024-05-01T10:00:00Z\",\"metaData\":{\"type\":"
                + "\"com.mireto.realtimekit.internal.callstats.events.EventData.ParticipantRoleData\","
                + "\"participantRole\":\"guest\",\"unknown\":true},\"nested\":{\"a\":[1]}}";

        CallJoinEntry decoded = (CallJoinEntry) CODEC.decodeFromString(CallJoinEntrySerializer.INSTANCE, json);

        assertEquals(1714557600000L, decoded.timestamp.toEpochMilliseconds());
        assertEquals("guest", ((ParticipantRoleData) decoded.metaData).participantRole);
    }
}
