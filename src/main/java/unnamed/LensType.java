package unnamed;

/** A camera's lens by its horizontal field of view: over 90° ultra wide, over 60° wide, over 30° normal, else telephoto. */
public enum LensType {
    ULTRA_WIDE,
    WIDE,
    NORMAL,
    TELEPHOTO,
    UNKNOWN
}
