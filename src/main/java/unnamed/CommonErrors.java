package unnamed;

/** Shared digit-run errors. */
public final class CommonErrors {
    /** The digits do not make an int. */
    public static final ValidationError INVALID_NUMBER = u3.A;

    private CommonErrors() {
    }
}
