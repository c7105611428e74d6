package unnamed;

/** A media constraint asking for exactly the given value. */
public final class ExactConstraint extends ConstraintValue {
    public ExactConstraint(Object value) {
        super(value);
    }
}
