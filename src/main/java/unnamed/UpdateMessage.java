package unnamed;

/**
 * A change to a concatenating source's list, sent to its thread: the index it applies at, its
 * payload (the records added, the end of a removed range, a destination or a shuffle order) and
 * what to run once it took effect.
 */
public final class UpdateMessage {
    public final int index;
    public final Object payload;
    public final Object completion;

    public UpdateMessage(int index, Object payload, Object completion) {
        this.index = index;
        this.payload = payload;
        this.completion = completion;
    }
}
