/*
 * kotlinx.serialization serializer for JsonLiteral, described as a STRING primitive. Decoding
 * accepts only a JsonLiteral element and throws a JsonDecodingException for any other element
 * kind.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializersKt;
import kotlinx.serialization.json.JsonLiteral;
import kotlinx.serialization.json.internal.JsonExceptionsKt;

public final class JsonLiteralSerializer implements KSerializer {

    public static final JsonLiteralSerializer INSTANCE = new JsonLiteralSerializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        JsonElement element = JsonElementSerializersKt.asJsonDecoder(decoder).decodeJsonElement();
        if (element instanceof JsonLiteral) {
            return element;
        }
        String message = "Unexpected JSON element, expected JsonLiteral, had " + Reflection.getOrCreateKotlinClass(element.getClass());
        throw JsonExceptionsKt.JsonDecodingException(-1, message, element.toString());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Encoding tries representations in order: string literal, coerced inline type, Long, unsigned
     * long, Double, boolean, and finally string.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        JsonLiteral jsonLiteral = (JsonLiteral) obj;
        jsonLiteral.getClass();
        String content = jsonLiteral.getContent();
        // Makes the serializer fail for encoders that are not JSON encoders.
        JsonElementSerializersKt.asJsonEncoder(encoder);
        if (jsonLiteral.isString()) {
            encoder.encodeString(content);
            return;
        }
        SerialDescriptor descriptor2 = jsonLiteral.getCoerceToInlineType$kotlinx_serialization_json();
        if (descriptor2 != null) {
            encoder.encodeInline(descriptor2).encodeString(content);
            return;
        }
        // Long is tried before Double, so "42" is written as an integer even though it would also
        // parse as a double.
        Number parsedLong = NumberParsers.parseLongOrNull(content);
        if (parsedLong != null) {
            encoder.encodeLong(parsedLong.longValue());
            return;
        }
        // Covers values above Long.MAX_VALUE, such as "18446744073709551615", written through the
        // unsigned-long inline descriptor.
        UnsignedLong parsedULong = ConsumerUtils.parseULong(content);
        if (parsedULong != null) {
            long j = parsedULong.value;
            encoder.encodeInline(ULongSerializer.descriptor).encodeLong(j);
            return;
        }
        Number parsedDouble = DoubleParser.parseDoubleOrNull(content);
        if (parsedDouble != null) {
            encoder.encodeDouble(parsedDouble.doubleValue());
            return;
        }
        // Only the exact texts "true" and "false" become booleans, and any other text is written
        // as a string.
        Boolean bool = content.equals("true") ? Boolean.TRUE : content.equals("false") ? Boolean.FALSE : null;
        if (bool != null) {
            encoder.encodeBoolean(bool.booleanValue());
        } else {
            encoder.encodeString(content);
        }
    }
}
