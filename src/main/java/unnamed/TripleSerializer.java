package unnamed;

import kotlinx.serialization.KSerializer;

/** Serializer of a Triple: the serializers of its first, second and third components. */
public final class TripleSerializer {
    public final KSerializer first;
    public final KSerializer second;
    public final KSerializer third;

    public TripleSerializer(KSerializer first, KSerializer second, KSerializer third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
