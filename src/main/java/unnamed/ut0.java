package unnamed;

/** A piece of text under a type of its own. */
public abstract class ut0 {
    public final String text;

    public ut0(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
