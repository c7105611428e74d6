package unnamed;

/** Shared digit-run errors; A: the digits do not make an int. */
public final class u3 implements ValidationError {
    public static final u3 A = new u3();

    private u3() {
    }

    @Override
    public String message() {
        return "expected an Int value";
    }
}
