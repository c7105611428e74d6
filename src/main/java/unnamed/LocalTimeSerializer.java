/*
 * Serializes kotlinx.datetime.LocalTime as a single string. serialize writes toString(), and
 * deserialize parses the string back, with the ISO format going through java.time. The primitive
 * STRING descriptor makes encoders treat the value as one string.
 */
package unnamed;

import kotlin.Lazy;
import java.time.LocalTime;
import kotlinx.datetime.DateTimeFormatException;
import kotlinx.datetime.format.DateTimeFormat;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import java.time.format.DateTimeParseException;

public final class LocalTimeSerializer implements KSerializer {
    public static final LocalTimeSerializer INSTANCE = new LocalTimeSerializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.datetime.LocalTime", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        kotlinx.datetime.LocalTime.Companion.getClass();
        String input = decoder.decodeString();
        Lazy lazy = TimeFormats.iso;
        DateTimeFormat format = (DateTimeFormat) lazy.getValue();
        format.getClass();
        // The ISO format is parsed with java.time, and parse errors are rethrown as
        // DateTimeFormatException.
        if (format == ((DateTimeFormat) lazy.getValue())) {
            try {
                // Example: "10:15:30" parses to 10:15:30, while "25:00" makes LocalTime.parse
                // throw.
                return new kotlinx.datetime.LocalTime(LocalTime.parse(input));
            } catch (DateTimeParseException e) {
                throw new DateTimeFormatException(e);
            }
        }
        // Reached only when the loaded format is a different object from the ISO one; parse errors
        // then come from that format.
        return (kotlinx.datetime.LocalTime) format.parse(input);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        kotlinx.datetime.LocalTime value = (kotlinx.datetime.LocalTime) obj;
        // toString gives the ISO form, such as 10:15:30, which deserialize reads back through the
        // ISO branch.
        encoder.encodeString(value.toString());
    }
}
