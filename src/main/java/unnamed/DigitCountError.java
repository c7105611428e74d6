package unnamed;

/** Too few (kind 1) or too many (kind 2) digits for a field; bound is the limit broken. */
public final class DigitCountError implements ValidationError {
    public final int bound;
    public final int kind;

    public DigitCountError(int bound, int kind) {
        this.bound = bound;
        this.kind = kind;
    }

    @Override
    public String message() {
        return (this.kind == 1 ? "expected at least " : "expected at most ") + this.bound + " digits";
    }
}
