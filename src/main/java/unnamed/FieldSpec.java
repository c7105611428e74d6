package unnamed;

/** Accessor of a date-time field: reads the field's value from its container. */
public interface FieldSpec extends ValueHolder {
    /** Sets the field where it is empty or already holds value; otherwise gives back the value there. */
    Object trySetWithoutReassigning(Object container, Object value);
}
