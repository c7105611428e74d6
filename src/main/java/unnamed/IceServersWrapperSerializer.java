/*
 * Kotlinx serializer for IceServersWrapper, whose single element iceServers is a list handled by
 * the lazily built serializer in IceServersWrapper.serializers[0]. A static block creates the one
 * instance and its descriptor, and deserialize and serialize both walk that descriptor, so a
 * change to the element list has to be mirrored in both methods and in childSerializers.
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

import kotlin.Lazy;
import java.util.List;

public final class IceServersWrapperSerializer implements GeneratedSerializer {
    public static final IceServersWrapperSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        IceServersWrapperSerializer iceServersWrapperSerializer = new IceServersWrapperSerializer();
        INSTANCE = iceServersWrapperSerializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                "com.mireto.realtimekit.network.models.IceServersWrapper", iceServersWrapperSerializer, 1);
        // The false marks iceServers as not optional, so formats expect it to be present.
        generatedDescriptor.addElement("iceServers", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) IceServersWrapper.serializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = IceServersWrapper.serializers;
        // Bit mask of decoded elements handed to the IceServersWrapper constructor: 1 once
        // iceServers has been read, 0 when the input never contained it.
        int seen = 0;
        boolean reading = true;
        List list = null;
        while (reading) {
            // decodeElementIndex returns -1 once the structure has no more elements; any index
            // other than 0 is reported as an unknown field.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);

            if (index == -1) {
                reading = false;
            } else if (index != 0) {
                SerializationErrors.throwUnknownField(index);
                return null;
            } else {
                // The list decoded so far is passed as the old value, so if the element appears
                // twice the format may merge into it or replace it.
                list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazyArr[0].getValue(), list);
                seen = 1;
            }
        }
        // endStructure follows the loop even when no element was read, closing the structure that
        // beginStructure opened.
        compositeDecoder.endStructure(serialDescriptor);
        return new IceServersWrapper(seen, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        IceServersWrapper iceServersWrapper = (IceServersWrapper) obj;
        // A null value fails here with NullPointerException before the structure is opened.
        iceServersWrapper.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (KSerializer) IceServersWrapper.serializers[0].getValue(),
                iceServersWrapper.iceServers);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
