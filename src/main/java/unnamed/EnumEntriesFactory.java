/*
 * Supplies one of two serializers by kind when invoked. Kind 6 gives a simple enum serializer over
 * all of CornerShape's constants, and kind 23 gives a map serializer from strings to JSON
 * elements.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;

/**
 * Builds a model's child serializer on first use; kind picks it (6: the CornerShape enum, 23: a
 * data-channel message's payload map).
 */
public final class EnumEntriesFactory implements Function0 {
    public final int kind;

    public EnumEntriesFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 6:
                return EnumsKt.createSimpleEnumSerializer("com.mireto.realtimekit.network.models.CornerShape", CornerShape.values());
            case 23:
                return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, JsonElement.Companion.serializer());
            // A wrong kind fails only when invoke runs, not when the factory is built, so the
            // mistake shows up at first use of the serializer.
            default:
                throw new IllegalArgumentException("EnumEntriesFactory: unknown kind " + kind);
        }
    }
}
