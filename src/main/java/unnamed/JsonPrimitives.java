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

    /** asJsonObject, as the broadcast handler calls it. */
    public static JsonObject asObject(JsonElement element) {
        return asJsonObject(element);
    }

    /** Throws when the element is not a JSON primitive. */
    public static JsonPrimitive asJsonPrimitive(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }

    public static JsonPrimitive of(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    /** A string primitive; a null value gives JsonNull. */
    public static JsonPrimitive fromString(String value) {
        return of(value);
    }

    /** A number primitive; a null value gives JsonNull. */
    public static JsonPrimitive fromNumber(Number value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    /** true or false when the primitive's content is one of them, null otherwise. */
    public static Boolean booleanOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getBooleanOrNull(primitive);
    }

    /** Throws NumberFormatException when the content is not an Int. */
    public static int intValue(JsonPrimitive primitive) {
        return JsonElementKt.getInt(primitive);
    }
}
