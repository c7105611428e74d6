package unnamed;

/** A Unicode date-time pattern directive: a letter repeated code times, applied to a builder. */
public abstract class RenderCode {
    public abstract int getCode();

    public abstract char getSymbol();

    public abstract void render(RenderListener2 renderListener2);

    @Override
    public String toString() {
        return String.valueOf(getSymbol()).repeat(getCode());
    }
}
