package unnamed;

/** The ints from first in steps of step, up to last (the last one reached before the given end). */
public class IndexProgression {
    public final int first;
    public final int last;
    public final int step;

    public IndexProgression(int first, int end, int step) {
        this.first = first;
        this.last = MediaUtils.getProgressionLastElement(first, end, step);
        this.step = step;
    }
}
