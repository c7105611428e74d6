package unnamed;

import java.util.List;

public final class ConsumerStatisticsSerializer implements GeneratedSerializer {
    public static final ConsumerStatisticsSerializer INSTANCE = new ConsumerStatisticsSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // There are five elements, all optional. The element indices 0 to 4 below must follow this
        // order.
        GeneratedDescriptor generatedDescriptor =
                new GeneratedDescriptor("com.mireto.realtimekit.internal.callstats.models.ConsumerStatistics", INSTANCE, 5);
        generatedDescriptor.k("consumerId", true);
        generatedDescriptor.k("peerId", true);
        generatedDescriptor.k("producerId", true);
        generatedDescriptor.k("videoStats", true);
        generatedDescriptor.k("audioStats", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = ConsumerStatistics.childSerializers;
        KSerializer c = BuiltinSerializers.C(StringSerializer.a);
        KSerializer c2 = BuiltinSerializers.C(StringSerializer.a);
        KSerializer c3 = BuiltinSerializers.C(StringSerializer.a);
        KSerializer kSerializer = (KSerializer) serializers[3].getValue();
        // The array order must match the descriptor indices, with the lazy list serializers taken
        // from slots 3 and 4.
        return new KSerializer[]{c, c2, c3, kSerializer, (KSerializer) serializers[4].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.c(serialDescriptor);
        Lazy[] serializers = ConsumerStatistics.childSerializers;
        boolean z = true;
        String str = null;
        String str2 = null;
        String str3 = null;
        List list = null;
        List list2 = null;
        // Bit mask of the fields that were read. Bit 0 is consumerId, up to bit 4 for audioStats.
        // For example, peerId plus videoStats gives 2 | 8 = 10.
        int i = 0;
        while (z) {
            int index = compositeDecoder.k(serialDescriptor);
            if (index == -1) {
                z = false;
            } else if (index == 0) {
                // The value read so far is passed back in, so a repeated element receives the
                // earlier value.
                str = (String) compositeDecoder.j(serialDescriptor, 0, StringSerializer.a, str);
                i |= 1;
            } else if (index == 1) {
                str2 = (String) compositeDecoder.j(serialDescriptor, 1, StringSerializer.a, str2);
                i |= 2;
            } else if (index == 2) {
                str3 = (String) compositeDecoder.j(serialDescriptor, 2, StringSerializer.a, str3);
                i |= 4;
            } else if (index == 3) {
                list = (List) compositeDecoder.w(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), list);
                i |= 8;
            } else if (index == 4) {
                list2 = (List) compositeDecoder.w(serialDescriptor, 4, (KSerializer) serializers[4].getValue(), list2);
                i |= 16;
            } else {
                // An index outside 0 to 4 goes to CoroutineUtils.f. The null return follows it.
                CoroutineUtils.f(index);
                return null;
            }
        }
        // b must be called after the loop to close the structure opened by c.
        compositeDecoder.b(serialDescriptor);
        // The mask is passed along with the values, so absent fields can be told apart from read
        // ones.
        return new ConsumerStatistics(i, str, str2, str3, list, list2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ConsumerStatistics consumerStatistics = (ConsumerStatistics) obj;
        consumerStatistics.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.c(serialDescriptor);
        Lazy[] serializers = ConsumerStatistics.childSerializers;
        // A field that equals its default, "" or the empty list, is skipped unless e(descriptor)
        // asks for every element. Decoding such output leaves that field's mask bit clear.
        if (compositeEncoder.e(serialDescriptor) || !IntrinsicsKt.e(consumerStatistics.consumerId, "")) {
            compositeEncoder.v(serialDescriptor, 0, StringSerializer.a, consumerStatistics.consumerId);
        }
        if (compositeEncoder.e(serialDescriptor) || !IntrinsicsKt.e(consumerStatistics.peerId, "")) {
            compositeEncoder.v(serialDescriptor, 1, StringSerializer.a, consumerStatistics.peerId);
        }
        if (compositeEncoder.e(serialDescriptor) || !IntrinsicsKt.e(consumerStatistics.producerId, "")) {
            compositeEncoder.v(serialDescriptor, 2, StringSerializer.a, consumerStatistics.producerId);
        }
        if (compositeEncoder.e(serialDescriptor) || !IntrinsicsKt.e(consumerStatistics.videoStats, EmptyList.l)) {
            compositeEncoder.s(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), consumerStatistics.videoStats);
        }
        if (compositeEncoder.e(serialDescriptor) || !IntrinsicsKt.e(consumerStatistics.audioStats, EmptyList.l)) {
            compositeEncoder.s(serialDescriptor, 4, (KSerializer) serializers[4].getValue(), consumerStatistics.audioStats);
        }
        // This closes the structure opened by encoder.c.
        compositeEncoder.b(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return ResultUtils.q;
    }
}
