/*
 * Converts a preset record with three MediaPresetSetting fields, video, audio and screenshare, to
 * and from a structured encoding. The static descriptor fixes their order as indices 0 to 2, and
 * serialize, deserialize and childSerializers follow that order. Each element goes through the
 * non-nullable element methods. deserialize passes the constructor a bit mask of the elements it
 * saw, along with the three values.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ParticipantMediaPresetSerializer implements GeneratedSerializer {
    /**
     * Initialized before the static block runs, because that block hands this instance to the
     * descriptor.
     */
    public static final ParticipantMediaPresetSerializer INSTANCE = new ParticipantMediaPresetSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                "com.mireto.realtimekit.network.models.ParticipantMediaPreset",
                INSTANCE,
                3
        );
        // The false argument marks each element as not optional.
        generatedDescriptor.addElement("video", false);
        generatedDescriptor.addElement("audio", false);
        generatedDescriptor.addElement("screenshare", false);
        descriptor = generatedDescriptor;
    }

    @Override // unnamed.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // One serializer per element index, and all three use MediaPresetSettingSerializer.
        KSerializer[] kSerializerArr = {
                MediaPresetSettingSerializer.INSTANCE,
                MediaPresetSettingSerializer.INSTANCE,
                MediaPresetSettingSerializer.INSTANCE
        };
        return kSerializerArr;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int decodeElementIndex;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        MediaPresetSetting mediaPresetSetting = null;
        MediaPresetSetting mediaPresetSetting2 = null;
        MediaPresetSetting mediaPresetSetting3 = null;
        boolean z = true;
        // Bit mask of the elements read: video sets 1, audio 2 and screenshare 4, so a complete
        // object yields 7.
        int i = 0;
        while (z) {
            decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                // -1 ends the loop once the decoder reports no more elements.
                case -1:
                    z = false;
                    break;
                case 0:
                    // The earlier value is passed in, so a repeated index is decoded with it
                    // available.
                    mediaPresetSetting = (MediaPresetSetting) beginStructure.decodeSerializableElement(serialDescriptor, 0, MediaPresetSettingSerializer.INSTANCE, mediaPresetSetting);
                    i |= 1;
                    break;
                case 1:
                    mediaPresetSetting2 = (MediaPresetSetting) beginStructure.decodeSerializableElement(serialDescriptor, 1, MediaPresetSettingSerializer.INSTANCE, mediaPresetSetting2);
                    i |= 2;
                    break;
                case 2:
                    mediaPresetSetting3 = (MediaPresetSetting) beginStructure.decodeSerializableElement(serialDescriptor, 2, MediaPresetSettingSerializer.INSTANCE, mediaPresetSetting3);
                    i |= 4;
                    break;
                // Any other index goes to throwUnknownField.
                default:
                    SerializationErrors.throwUnknownField(decodeElementIndex);
                    return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // A setting missing from the input stays null and its bit in the mask stays clear.
        return new ParticipantMediaPreset(i, mediaPresetSetting, mediaPresetSetting2, mediaPresetSetting3);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ParticipantMediaPreset participantMediaPreset = (ParticipantMediaPreset) obj;
        // Rejects a null object with NullPointerException before anything is written.
        participantMediaPreset.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Each setting is written under its descriptor index: video at 0, audio at 1, screenshare
        // at 2.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, MediaPresetSettingSerializer.INSTANCE, participantMediaPreset.video);
        beginStructure.encodeSerializableElement(
                serialDescriptor,
                1,
                MediaPresetSettingSerializer.INSTANCE,
                participantMediaPreset.audio
        );
        beginStructure.encodeSerializableElement(
                serialDescriptor,
                2,
                MediaPresetSettingSerializer.INSTANCE,
                participantMediaPreset.screenshare
        );
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // unnamed.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
