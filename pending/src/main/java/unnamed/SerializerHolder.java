package unnamed;

/**
 * Every call returns the same shared serializer instance.
 */
public final class SerializerHolder {
    public final ValueSerializer serializer() {
        return SerializerSingletons.INSTANCE;
    }
}
