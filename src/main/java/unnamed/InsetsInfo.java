package unnamed;

/**
 * The window metrics sent to the engine; topInset is the padding at the top of the view.
 */
public final class InsetsInfo {
    public int topInset;
}
