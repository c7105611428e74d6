package unnamed;

public final class SerializerHolder3 {
    /**
     * Always returns the same shared serializer instance.
     */
    public final ValueSerializer serializer() {
        return Holder3Serializer.INSTANCE;
    }
}
