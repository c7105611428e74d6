package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** Casts and builders of JSON tree values (kotlinx.serialization.json). */
public final class JsonPrimitives {
    /** The descriptor of JSON primitives. */
    public static final SerialDescriptor DESCRIPTOR = JsonPrimitive.Companion.serializer().getDescriptor();

    private JsonPrimitives() {
    }

    /** Throws when the element is not a JSON object. */
    public static JsonObject asJsonObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    /** Throws when the element is not a JSON primitive. */
    public static JsonPrimitive asJsonPrimitive(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }

    public static JsonPrimitive of(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }
}
