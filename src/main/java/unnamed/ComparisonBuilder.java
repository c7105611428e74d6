package unnamed;

/**
 * Compares field by field until one differs; START is the chain before any field is compared.
 */
public class ComparisonBuilder {
    public static final ComparisonBuilder START = new ComparisonBuilder(0);

    public final int result;

    public ComparisonBuilder(int result) {
        this.result = result;
    }

    /** False sorts before true. */
    public ComparisonBuilder compareFalseFirst(boolean left, boolean right) {
        if (result != 0) {
            return this;
        }
        int compared = Boolean.compare(left, right);
        return compared == 0 ? this : new ComparisonBuilder(compared);
    }

    public int result() {
        return result;
    }
}
