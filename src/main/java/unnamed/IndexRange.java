package unnamed;

/** The indices from start to end, both included, in steps of step. */
public final class IndexRange extends IndexProgression {
    public IndexRange(int start, int end, int step) {
        super(start, end, step);
    }
}
