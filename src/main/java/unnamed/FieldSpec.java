package unnamed;

/** Accessor of a date-time field: reads the field's value from its container. */
public interface FieldSpec extends ValueHolder {
}
