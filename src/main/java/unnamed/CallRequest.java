package unnamed;

/** A request handed to a call handler. */
public interface CallRequest {
}
