/*
 * Maps MediaPresetSetting to and from a bare string through a primitive string descriptor, so the
 * format writes the value with no wrapping object; for example, a value of abc is written as the
 * JSON string "abc".
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * A MediaPresetSetting travels as its plain string value.
 */
public final class MediaPresetSettingSerializer implements KSerializer {
    public static final MediaPresetSettingSerializer INSTANCE = new MediaPresetSettingSerializer();
    private static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("com.mireto.realtimekit.network.models.MediaPresetSetting", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Any decoded string is accepted without a check.
        return new MediaPresetSetting(decoder.decodeString());
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A value that is not a MediaPresetSetting fails this cast with a ClassCastException.
        encoder.encodeString(((MediaPresetSetting) value).value);
    }
}
