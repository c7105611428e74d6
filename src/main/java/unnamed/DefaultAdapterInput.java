package unnamed;

/** The default adapter input; b is its one shared instance. */
public final class DefaultAdapterInput implements AdapterInput {
    public static final DefaultAdapterInput b = new DefaultAdapterInput();

    private DefaultAdapterInput() {
    }
}
