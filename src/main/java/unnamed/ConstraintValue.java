package unnamed;

/** One media constraint: the value a track is asked to have. */
public class ConstraintValue {
    public final Object value;

    public ConstraintValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
