/*
 * Holds one call-join record built while reading call-stats data: the constructor takes a bit mask
 * of the fields that were present and rejects input that lacks either of the first two.
 */
package unnamed;

import kotlin.Lazy;
import kotlinx.datetime.Instant;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Call-stats entry for a call join: when, its event data, and the event (CALL_JOIN unless given).
 */
public final class CallJoinEntry extends EventEntry {
    /**
     * Per-field serializer slots in field order; only metaData's slot is filled.
     */
    public static final Lazy[] childSerializers = {null, MetaData.SERIALIZER, null};
    public final Instant timestamp;
    public final MetaData metaData;
    public final CallEventType event;

    public CallJoinEntry(int seen, Instant timestamp, MetaData metaData, CallEventType event) {
        // Bits 1 and 2 stand for timestamp and metaData, so seen=3 or 7 passes and seen=1 throws
        // the missing-field exception.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, CallJoinEntrySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.timestamp = timestamp;
        this.metaData = metaData;
        // Bit 4 stands for event: with seen=3 the passed value is ignored and CALL_JOIN is used.
        this.event = (seen & 4) == 0 ? CallEventType.CALL_JOIN : event;
    }
}
