package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;

/** Lazy child-serializer factories of the models, chosen by id: 23 a data-channel message's payload map. */
public final class EnumEntriesFactory implements Function0 {
    public final int id;

    public EnumEntriesFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 23:
                return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, JsonElement.Companion.serializer());
            default:
                throw new IllegalArgumentException("No serializer factory " + this.id);
        }
    }
}
