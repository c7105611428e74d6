package unnamed;

/** Sign rule of a date-time field (which fields flip with a shared sign). */
public interface FieldKind {
}
