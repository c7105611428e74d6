package unnamed;

/** Result an adapter makes from an HandlerInput input: the input kept as its handler. */
public final class HandlerInputResult {
    public final HandlerInput handler;

    public HandlerInputResult(HandlerInput handler) {
        this.handler = handler;
    }
}
