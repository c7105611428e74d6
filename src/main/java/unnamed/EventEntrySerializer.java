/*
 * Serializes the sealed EventEntry family polymorphically. A SealedClassSerializer pairs each of
 * the four subclasses with its serializer by position in two parallel arrays, so a new subclass
 * needs its class and its serializer at the same index.
 */
package unnamed;

import java.lang.annotation.Annotation;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

/**
 * Serializer of the EventEntry family.
 */
public final class EventEntrySerializer {
    /**
     * The first argument is the serial name of the base type, and no class annotations are passed.
     */
    public static final KSerializer INSTANCE = new SealedClassSerializer(
            "com.mireto.realtimekit.internal.callstats.events.EventEntry",
            Reflection.getOrCreateKotlinClass(EventEntry.class),
            new KClass[]{Reflection.getOrCreateKotlinClass(AudioPlaybackFailureEntry.class), Reflection.getOrCreateKotlinClass(CallJoinEntry.class),
                    Reflection.getOrCreateKotlinClass(TransportConnectedEntry.class), Reflection.getOrCreateKotlinClass(MediaStateMessage.class)},
            new KSerializer[]{AudioPlaybackFailureEntrySerializer.INSTANCE, CallJoinEntrySerializer.INSTANCE, TransportConnectedEntrySerializer.INSTANCE, MediaStateMessageSerializer.INSTANCE},
            new Annotation[0]);

    private EventEntrySerializer() {
    }
}
