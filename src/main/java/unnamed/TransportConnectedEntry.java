/*
 * A call-stats entry built from decoded fields, where seen marks which fields were present: bits 1
 * and 2 (timestamp, metaData) are required, and bit 4 (event) is optional.
 */
package unnamed;

import kotlin.Lazy;
import kotlinx.datetime.Instant;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Call-stats entry for a connected transport: when, its event data, and the event (TRANSPORT_CONNECTED unless given).
 */
public final class TransportConnectedEntry extends EventEntry {
    public static final Lazy[] childSerializers = {null, MetaData.SERIALIZER, null};
    public final Instant timestamp;
    public final MetaData metaData;
    public final CallEventType event;

    public TransportConnectedEntry(int seen, Instant timestamp, MetaData metaData, CallEventType event) {
        // For example, seen 5 gives 5 & 3 = 1, so metaData is missing and construction fails,
        // while seen 3 passes and event takes its default.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, TransportConnectedEntrySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.timestamp = timestamp;
        this.metaData = metaData;
        this.event = (seen & 4) == 0 ? CallEventType.TRANSPORT_CONNECTED : event;
    }
}
