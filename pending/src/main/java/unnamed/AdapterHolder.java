package unnamed;

public interface AdapterHolder {
    /**
     * One shared factory instance, visible as a constant to every implementer.
     */
    ProtoAdapterFactory ADAPTER = ProtoAdapterFactory.INSTANCE;
}
