package unnamed;

/** The default adapter input; INSTANCE is its one shared instance. */
public final class DefaultAdapterInput implements AdapterInput {
    public static final DefaultAdapterInput INSTANCE = new DefaultAdapterInput();

    private DefaultAdapterInput() {
    }
}
