package unnamed;

/** A parse error caused by a rule of the field itself rather than by the digits. */
public interface Violation extends ValidationError {
}
