package unnamed;

/** A meeting action that failed, with its error. */
public final class ActionFailure extends ActionResult {
    public final Object error;

    public ActionFailure(Object error) {
        this.error = error;
    }
}
