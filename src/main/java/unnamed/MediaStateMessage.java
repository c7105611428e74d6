/*
 * Serializable message holding a state Instant, a MetaData source and an audio state that defaults
 * to AUDIO_ON when not supplied.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.datetime.Instant;
import kotlinx.serialization.Serializable;

@Serializable
public final class MediaStateMessage
extends BaseMediaMessage {
    /**
     * Only slot 1 holds a serializer, created on first use; PUBLICATION mode may run the
     * initializer on several threads but keeps the first result.
     */
    public static final Lazy[] cachedSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(2)), null};
    public static final MediaStateMessageCompanion Companion = new MediaStateMessageCompanion();
    public final CallEventType audioState;
    public Instant state;
    public final MetaData source;

    public MediaStateMessage(int n, Instant state, MetaData source, CallEventType callEventType) {
        // Bits 1 and 2 of n mark state and source as present, and both are required; bit 4 marks
        // audioState.
        if ((n & 3) != 3) {
            Flows.reportMissingFields(n, 3, MediaStateMessageSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.state = state;
        this.source = source;
        // Example: n = 3 takes AUDIO_ON, while n = 7 keeps the decoded value.
        this.audioState = (n & 4) == 0 ? CallEventType.AUDIO_ON : callEventType;
    }

    public MediaStateMessage(Instant state, MetaData source) {
        super();
        this.state = state;
        this.source = source;
        this.audioState = CallEventType.AUDIO_ON;
    }

    @Override
    public final CallEventType getAudioState() {
        return this.audioState;
    }

    @Override
    public final void setState(Instant state) {
        this.state = state;
    }
}
