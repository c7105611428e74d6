package unnamed;

/** Date-time fields while parsing: a date part and a time part. */
public final class PairInput implements Copyable {
    public final IncompleteDate first;
    public final IncompleteTime second;

    public PairInput(IncompleteDate first, IncompleteTime second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object copy() {
        return new PairInput((IncompleteDate) this.first.copy(), (IncompleteTime) this.second.copy());
    }
}
