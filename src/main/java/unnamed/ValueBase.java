package unnamed;

/** A Unicode date-time pattern directive given by its letter and its repeat count. */
public abstract class ValueBase {
    public abstract int getValue();

    public abstract char getSymbol();

    @Override
    public String toString() {
        return String.valueOf(getSymbol()).repeat(getValue());
    }
}
