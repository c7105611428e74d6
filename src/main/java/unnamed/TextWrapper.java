package unnamed;

/** A piece of text under a type of its own. */
public abstract class TextWrapper {
    public final String text;

    public TextWrapper(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
