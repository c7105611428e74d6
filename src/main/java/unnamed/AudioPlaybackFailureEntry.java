/*
 * Builds a call-stats entry from the serialization plugin's decoded fields, where seen has one bit
 * for each field present.
 */
package unnamed;

import kotlin.Lazy;
import kotlinx.datetime.Instant;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Call-stats entry for a failed audio playback: when, its event data, and the event (AUDIO_PLAY_FAILED unless given).
 */
public final class AudioPlaybackFailureEntry extends EventEntry {
    public static final Lazy[] childSerializers = {null, MetaData.SERIALIZER, null};
    public final Instant timestamp;
    public final MetaData metaData;
    public final CallEventType event;

    public AudioPlaybackFailureEntry(int seen, Instant timestamp, MetaData metaData, CallEventType event) {
        // The low two bits (timestamp and metaData) must both be set. For example, seen 5 lacks
        // bit 2, so 5 & 3 is 1 and the constructor throws the missing-field exception.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, AudioPlaybackFailureEntrySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.timestamp = timestamp;
        this.metaData = metaData;
        // Bit 4 marks event as present, so seen 3 gives AUDIO_PLAY_FAILED.
        this.event = (seen & 4) == 0 ? CallEventType.AUDIO_PLAY_FAILED : event;
    }
}
