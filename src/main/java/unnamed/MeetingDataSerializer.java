/*
 * Encodes MeetingData as a structure with one string element, title, which is marked as not
 * optional. Decoding walks the element indices until the decoder reports it is done, accepts only
 * index 0, and passes the title and a bit mask of what it saw to the MeetingData constructor.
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
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer of MeetingData: the one required element, title.
 */
public final class MeetingDataSerializer implements GeneratedSerializer {
    public static final MeetingDataSerializer INSTANCE = new MeetingDataSerializer();
    /**
     * Serial name MeetingData with one element; the static block adds title before the descriptor
     * is used.
     */
    private static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("MeetingData", INSTANCE, 1);

    static {
        descriptor.addElement("title", false);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // There is one entry for each element, in descriptor order, and title is a plain string.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String title = null;
        int seen = 0;
        for (int index = input.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE; index = input.decodeElementIndex(descriptor)) {
            // Any index other than 0 goes to throwUnknownField, since the descriptor declares only
            // title.
            if (index != 0) {
                SerializationErrors.throwUnknownField(index);
            }
            title = input.decodeStringElement(descriptor, 0);
            // A payload without a title leaves seen at 0 and title null; if title repeats, the
            // last value is kept.
            seen |= 1;
        }
        // endStructure must follow the loop so the decoder can finish the enclosing object.
        input.endStructure(descriptor);
        return new MeetingData(seen, title);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, ((MeetingData) obj).title);
        output.endStructure(descriptor);
    }
}
