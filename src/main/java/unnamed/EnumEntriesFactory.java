package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Builds the serializer of a serializable enum on first use; kind picks the enum (6: CornerShape).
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
            default:
                throw new IllegalArgumentException("EnumEntriesFactory: unknown kind " + kind);
        }
    }
}
