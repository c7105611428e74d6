package unnamed;

/** The ints from first to last (both included) in steps of step. */
public final class IntRangeSpan extends IndexProgression {
    public IntRangeSpan(int first, int last, int step) {
        super(first, last, step);
    }

    public boolean contains(int value) {
        return value >= this.first && value <= this.last && (value - this.first) % this.step == 0;
    }
}
