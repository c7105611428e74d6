package unnamed;

/** Companion object of an enum of the models, told apart by its id (24: MediaSourceType). */
public final class CompanionHolder {
    public final int id;

    public CompanionHolder(int id) {
        this.id = id;
    }
}
