package unnamed;

/** Shared digit-run errors. */
public final class CommonErrors {
    /** The digits do not make an int. */
    public static final ValidationError INVALID_NUMBER = ExpectedIntError.INSTANCE;

    private CommonErrors() {
    }
}
