package unnamed;

import java.lang.annotation.Annotation;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

/**
 * Event data of a call-stats entry (the EventData family). Written with the subclass's serial name
 * as the class discriminator.
 */
public abstract class MetaData {
    public static final Lazy SERIALIZER = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new SealedClassSerializer(
            "com.mireto.realtimekit.internal.callstats.events.EventData",
            Reflection.getOrCreateKotlinClass(MetaData.class),
            new KClass[]{Reflection.getOrCreateKotlinClass(ParticipantRoleData.class)},
            new KSerializer[]{ParticipantRoleDataSerializer.INSTANCE},
            new Annotation[0]));
}
