package unnamed;

/** Shared digit-run errors; INSTANCE: the digits do not make an int. */
public final class ExpectedIntError implements ValidationError {
    public static final ExpectedIntError INSTANCE = new ExpectedIntError();

    private ExpectedIntError() {
    }

    @Override
    public String message() {
        return "expected an Int value";
    }
}
