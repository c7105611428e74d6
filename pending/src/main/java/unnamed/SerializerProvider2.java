package unnamed;

public final class SerializerProvider2 {
    /**
     * Always returns the same shared PayloadSerializer instance.
     */
    public final lv0 serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
