package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;

/**
 * Lazy child-serializer factories of the models, chosen by id: 4 the ICE server list, 15 a plugin
 * preset's config map, 21 and 22 a producer's video and audio stats lists.
 */
public final class SerializerFactory implements Function0 {
    public final int id;

    public SerializerFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 4:
                return BuiltinSerializersKt.ListSerializer(JsonElement.Companion.serializer());
            case 15:
                return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, JsonElement.Companion.serializer());
            case 21:
                return BuiltinSerializersKt.ListSerializer(OutboundVideoStreamStatsSerializer.INSTANCE);
            case 22:
                return BuiltinSerializersKt.ListSerializer(OutboundAudioStreamStatsSerializer.INSTANCE);
            default:
                throw new IllegalArgumentException("No serializer factory " + this.id);
        }
    }
}
