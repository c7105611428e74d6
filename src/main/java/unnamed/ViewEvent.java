package unnamed;

/** Padding of a numeric date-time field: none, or zeros up to the field's width. */
public enum ViewEvent {
    NONE,
    ZERO
}
