package unnamed;

import kotlin.jvm.functions.Function0;

/** Lazy child-serializer factories of the call-stats entries, by id: 2 an entry's event data (MetaData). */
public final class SerializerInitializer implements Function0 {
    public final int id;

    public SerializerInitializer(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        if (this.id == 2) {
            return MetaData.SERIALIZER.getValue();
        }
        throw new IllegalArgumentException("No serializer factory " + this.id);
    }
}
