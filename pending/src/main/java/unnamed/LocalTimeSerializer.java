package unnamed;

import java.time.LocalTime;
import java.time.format.DateTimeParseException;

public final class LocalTimeSerializer implements ValueSerializer {
    public static final LocalTimeSerializer INSTANCE = new LocalTimeSerializer();
    public static final PrimitiveDescriptor descriptor = CoreFunctions.primitiveDescriptor("kotlinx.datetime.LocalTime");

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        LocalTimeValue.Companion.getClass();
        String input = decoder.decodeString();
        LazyValue lazy = TimeFormats.iso;
        TimeFormat format = (TimeFormat) lazy.getValue();
        format.getClass();
        // The ISO format is parsed with java.time, and parse errors are rethrown as
        // TimeFormatException.
        if (format == ((TimeFormat) lazy.getValue())) {
            try {
                return new LocalTimeValue(LocalTime.parse(input));
            } catch (DateTimeParseException e) {
                throw new TimeFormatException(e);
            }
        }
        return (LocalTimeValue) format.parse(input);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        LocalTimeValue value = (LocalTimeValue) obj;
        // Encoded via toString, so decoding needs that text to be accepted by the parse above.
        encoder.encodeString(value.toString());
    }
}
