package unnamed;

/**
 * Border width of a design token.
 */
public enum BorderWidth {
    NONE,
    THIN,
    THICK
}
