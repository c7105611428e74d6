package unnamed;

/** A media constraint asking for exactly the given value. */
public final class tq2 extends ConstraintValue {
    public tq2(Object value) {
        super(value);
    }
}
