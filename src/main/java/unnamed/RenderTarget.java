package unnamed;

/** Something a render callback draws into. */
public interface RenderTarget {
}
