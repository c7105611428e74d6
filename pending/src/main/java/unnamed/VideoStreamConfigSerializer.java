package unnamed;

public final class VideoStreamConfigSerializer implements GeneratedSerializer {
    public static final VideoStreamConfigSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        VideoStreamConfigSerializer videoStreamConfigSerializer = new VideoStreamConfigSerializer();
        INSTANCE = videoStreamConfigSerializer;
        // Two fields: index 0 is mobile and index 1 is desktop, matching the order used by both
        // decode and encode.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.mireto.realtimekit.network.models.VideoStreamConfig", videoStreamConfigSerializer, 2);
        generatedDescriptor.k("mobile", false);
        generatedDescriptor.k("desktop", false);
        descriptor = generatedDescriptor;
    }

    @Override // GeneratedSerializer
    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.a;
        return new KSerializer[]{intSerializer, intSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.c(serialDescriptor);
        boolean reading = true;
        int mobile = 0;
        // Bit 0 is set when mobile was read and bit 1 when desktop was read, so 3 means both
        // arrived.
        int seen = 0;
        int desktop = 0;
        while (reading) {
            int k = composite.k(serialDescriptor);
            // -1 ends the structure; an index other than 0 or 1 goes to CoroutineUtils.f and null
            // is returned.
            if (k == -1) {
                reading = false;
            } else if (k != 0) {
                if (k == 1) {
                    desktop = composite.x(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    CoroutineUtils.f(k);
                    return null;
                }
            } else {
                mobile = composite.x(serialDescriptor, 0);
                seen |= 1;
            }
        }
        // The composite decoder is closed before the result is built.
        composite.b(serialDescriptor);
        // The seen mask is passed along with both values; a field never read stays 0.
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
        CompositeEncoder composite = encoder.c(serialDescriptor);
        // Fields are written in descriptor index order before the encoder is closed.
        composite.j(0, videoStreamConfig.mobile, serialDescriptor);
        composite.j(1, videoStreamConfig.desktop, serialDescriptor);
        composite.b(serialDescriptor);
    }

    @Override // GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return ResultUtils.q;
    }
}
