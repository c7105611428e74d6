package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;

public final class SerializerProvider implements Function0 {
    /** As a lazy serializer's factory: which serializer invoke builds (11: the design token's border width). */
    public final int kind;

    public SerializerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return serializer();
    }

    /**
     * Always returns the same shared serializer instance.
     */
    public final KSerializer serializer() {
        return ProviderSerializer.INSTANCE;
    }
}
