package unnamed;

/** Outcome of a meeting action: an ActionSuccess or an ActionFailure with its error. */
public abstract class ActionResult {
}
