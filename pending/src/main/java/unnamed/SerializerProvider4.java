package unnamed;

public final class SerializerProvider4 {

    /**
     * Every call returns the same static ModelSerializer.INSTANCE.
     */
    public final lv0 serializer() {
        return ModelSerializer.INSTANCE;
    }
}
