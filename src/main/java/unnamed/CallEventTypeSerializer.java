package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Serializer of CallEventType: the constant's name as a string.
 */
public final class CallEventTypeSerializer {
    public static final KSerializer INSTANCE =
            EnumsKt.createSimpleEnumSerializer("com.mireto.realtimekit.internal.callstats.events.CallEventType", CallEventType.values());

    private CallEventTypeSerializer() {
    }
}
