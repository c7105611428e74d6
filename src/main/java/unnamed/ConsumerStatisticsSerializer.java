/*
 * Converts ConsumerStatistics to and from any kotlinx.serialization format as a structure of five
 * optional elements: three nullable strings followed by two lists. The descriptor fixes element
 * indices 0 to 4, and childSerializers, deserialize and serialize all use that same order. The two
 * list serializers come from ConsumerStatistics.childSerializers. Decoding records which indices
 * arrived in a bit mask that is handed to the ConsumerStatistics constructor, and encoding omits
 * elements still at their defaults.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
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

public final class ConsumerStatisticsSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared before the static block, so it is already set when the descriptor below
     * receives it as its generated serializer.
     */
    public static final ConsumerStatisticsSerializer INSTANCE = new ConsumerStatisticsSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor =
                new PluginGeneratedSerialDescriptor("com.mireto.realtimekit.internal.callstats.models.ConsumerStatistics", INSTANCE, 5);
        // The true flag marks each element optional, so input may leave out any of the five.
        generatedDescriptor.addElement("consumerId", true);
        generatedDescriptor.addElement("peerId", true);
        generatedDescriptor.addElement("producerId", true);
        generatedDescriptor.addElement("videoStats", true);
        generatedDescriptor.addElement("audioStats", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries 3 and 4 of the shared lazies are resolved here on first use. The array order
        // must match the descriptor indices.
        Lazy[] serializers = ConsumerStatistics.childSerializers;
        KSerializer c = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer c2 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer c3 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer kSerializer = (KSerializer) serializers[3].getValue();
        return new KSerializer[]{c, c2, c3, kSerializer, (KSerializer) serializers[4].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Lazy[] serializers = ConsumerStatistics.childSerializers;
        boolean z = true;
        String str = null;
        String str2 = null;
        String str3 = null;
        List list = null;
        List list2 = null;
        // Bit k of i is set when element k is read. For example, input holding only peerId and
        // audioStats yields i = 2 | 16 = 18.
        int i = 0;
        while (z) {
            // An index of -1 means the decoder has no more elements, and the loop accepts indices
            // in any order until then.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                z = false;
            } else if (index == 0) {
                // The earlier value is passed back in, so a repeated key is decoded again with the
                // previous value supplied as the old one.
                str = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
                i |= 1;
            } else if (index == 1) {
                str2 = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str2);
                i |= 2;
            } else if (index == 2) {
                str3 = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str3);
                i |= 4;
            } else if (index == 3) {
                list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), list);
                i |= 8;
            } else if (index == 4) {
                list2 = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, (KSerializer) serializers[4].getValue(), list2);
                i |= 16;
            } else {
                // An index outside 0 to 4 goes to throwUnknownField. The null return follows it.
                SerializationErrors.throwUnknownField(index);
                return null;
            }
        }
        // endStructure must be called after the loop to close the structure opened by beginStructure.
        compositeDecoder.endStructure(serialDescriptor);
        // Fields absent from input are still null at this point, and their mask bits are 0.
        return new ConsumerStatistics(i, str, str2, str3, list, list2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ConsumerStatistics consumerStatistics = (ConsumerStatistics) obj;
        // Throws NullPointerException when obj is null, before any structure is opened.
        consumerStatistics.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        Lazy[] serializers = ConsumerStatistics.childSerializers;
        // A field that equals its default, "" or the empty list, is skipped unless shouldEncodeElementDefault
        // asks for every element. Decoding such output leaves that field's mask bit clear.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(consumerStatistics.consumerId, "")) {
            // A null consumerId is not equal to "", so it is written out as an explicit null.
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, consumerStatistics.consumerId);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(consumerStatistics.peerId, "")) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, consumerStatistics.peerId);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(consumerStatistics.producerId, "")) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, consumerStatistics.producerId);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(consumerStatistics.videoStats, EmptyList.INSTANCE)) {
            // Intrinsics.areEqual calls equals, so an empty list of a standard List type also
            // matches EmptyList.INSTANCE and is skipped.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), consumerStatistics.videoStats);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(consumerStatistics.audioStats, EmptyList.INSTANCE)) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 4, (KSerializer) serializers[4].getValue(), consumerStatistics.audioStats);
        }
        // This closes the structure opened by encoder.beginStructure.
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Returns an empty array, because this serializer takes no type-argument serializers.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
