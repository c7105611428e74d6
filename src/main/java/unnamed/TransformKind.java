package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * The settings Defaults builds its Json instances with. Server payloads carry more keys than the
 * models read, so both ignore unknown keys; SECONDARY also writes default values.
 */
public enum TransformKind implements Function1<JsonBuilder, Unit> {
    PRIMARY,
    SECONDARY;

    @Override
    public Unit invoke(JsonBuilder builder) {
        builder.setIgnoreUnknownKeys(true);
        if (this == SECONDARY) {
            builder.setEncodeDefaults(true);
        }
        return Unit.INSTANCE;
    }
}
