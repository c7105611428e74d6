package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * The shared serializer that SerializerProvider hands out: the design token's border width, by its
 * constants' names.
 */
public final class ProviderSerializer {
    public static final KSerializer INSTANCE = EnumsKt.createSimpleEnumSerializer("com.mireto.realtimekit.network.models.BorderWidth", BorderWidth.values());

    private ProviderSerializer() {
    }
}
