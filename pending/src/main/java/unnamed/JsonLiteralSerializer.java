package unnamed;

import kotlin.jvm.internal.Reflection;

public final class JsonLiteralSerializer implements KSerializer {

    public static final JsonLiteralSerializer INSTANCE = new JsonLiteralSerializer();
    public static final LiteralDescriptor descriptor = CoroutineScopes.buildDescriptor("kotlinx.serialization.json.JsonLiteral");

    @Override
    public final Object deserialize(Decoder decoder) {
        JsonElement element = ResultUtils.assertJsonDecoder(decoder).decodeJsonElement();
        if (element instanceof JsonLiteral) {
            return element;
        }
        String message = "Unexpected JSON element, expected JsonLiteral, had " + Reflection.getOrCreateKotlinClass(element.getClass());
        throw Operation.createException(-1, element.toString(), message);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        JsonLiteral jsonLiteral = (JsonLiteral) obj;
        jsonLiteral.getClass();
        String content = jsonLiteral.content;
        ResultUtils.assertJsonEncoder(encoder);
        if (jsonLiteral.isString) {
            encoder.encodeString(content);
            return;
        }
        SerialDescriptor descriptor2 = jsonLiteral.type;
        if (descriptor2 != null) {
            encoder.encodeInlineElement(descriptor2).encodeString(content);
            return;
        }
        Number parsedLong = NumberParsers.parseLongOrNull(content);
        if (parsedLong != null) {
            encoder.encodeLong(parsedLong.longValue());
            return;
        }
        ULongValue parsedULong = ConsumerUtils.parseULong(content);
        if (parsedULong != null) {
            long j = parsedULong.data;
            encoder.encodeInlineElement(ULongSerializer.descriptor).encodeLong(j);
            return;
        }
        Number parsedDouble = DoubleParser.parseDoubleOrNull(content);
        if (parsedDouble != null) {
            encoder.encodeDouble(parsedDouble.doubleValue());
            return;
        }
        Boolean bool = content.equals("true") ? Boolean.TRUE : content.equals("false") ? Boolean.FALSE : null;
        if (bool != null) {
            encoder.encodeBoolean(bool.booleanValue());
        } else {
            encoder.encodeString(content);
        }
    }
}
