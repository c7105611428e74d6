/*
 * A kotlinx serializer for VideoStreamConfig, which has two required int elements: mobile at index
 * 0 and desktop at index 1. deserialize reads elements in any order and records which arrived in a
 * bitmask passed to the VideoStreamConfig constructor. serialize always writes both, mobile first.
 * The descriptor and childSerializers must keep the same element order as these indices.
 */
package unnamed;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class VideoStreamConfigSerializer implements GeneratedSerializer {
    public static final VideoStreamConfigSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        VideoStreamConfigSerializer videoStreamConfigSerializer = new VideoStreamConfigSerializer();
        INSTANCE = videoStreamConfigSerializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.mireto.realtimekit.network.models.VideoStreamConfig", videoStreamConfigSerializer, 2);
        // The false argument marks the element as not optional.
        generatedDescriptor.addElement("mobile", false);
        generatedDescriptor.addElement("desktop", false);
        descriptor = generatedDescriptor;
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // One IntSerializer per element, in index order.
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{intSerializer, intSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        int mobile = 0;
        // Bit 1 marks mobile and bit 2 marks desktop. An input holding only desktop 720 yields
        // seen 2, mobile 0 and desktop 720.
        int seen = 0;
        int desktop = 0;
        while (reading) {
            int k = composite.decodeElementIndex(serialDescriptor);
            // -1 ends the structure; an index other than 0 or 1 goes to throwUnknownField and null
            // is returned.
            if (k == -1) {
                reading = false;
            } else if (k != 0) {
                if (k == 1) {
                    desktop = composite.decodeIntElement(serialDescriptor, 1);
                    // A repeated key overwrites the earlier value and leaves the mask as it was.
                    seen |= 2;
                } else {
                    SerializationErrors.throwUnknownField(k);
                    return null;
                }
            } else {
                mobile = composite.decodeIntElement(serialDescriptor, 0);
                seen |= 1;
            }
        }
        composite.endStructure(serialDescriptor);
        // Missing elements reach the constructor as 0 with their bit clear.
        return new VideoStreamConfig(seen, mobile, desktop);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        VideoStreamConfig videoStreamConfig = (VideoStreamConfig) obj;
        videoStreamConfig.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Both elements are written on every call, whatever their values.
        composite.encodeIntElement(serialDescriptor, 0, videoStreamConfig.mobile);
        composite.encodeIntElement(serialDescriptor, 1, videoStreamConfig.desktop);
        composite.endStructure(serialDescriptor);
    }

    @Override // GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so none are needed.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
