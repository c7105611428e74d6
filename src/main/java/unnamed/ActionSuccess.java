package unnamed;

/** A meeting action that worked. */
public final class ActionSuccess extends ActionResult {
}
