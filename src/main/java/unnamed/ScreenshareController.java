package unnamed;

/**
 * The self's screen-share controller as the meeting's state flow carries it (null when there is
 * none); the case-11 body of MultiCaseContinuation stops the share only when one is given.
 */
public final class ScreenshareController {
    public final ScreenshareRequest request;

    public ScreenshareController(ScreenshareRequest request) {
        this.request = request;
    }
}
