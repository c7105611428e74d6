package unnamed;

/** The ints from first to last (both included) in steps of step. */
public final class IntRangeSpan {
    public final int first;
    public final int last;
    public final int step;

    public IntRangeSpan(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean contains(int value) {
        return value >= this.first && value <= this.last && (value - this.first) % this.step == 0;
    }
}
