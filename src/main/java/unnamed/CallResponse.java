package unnamed;

/** The response a call handler builds for a request. */
public interface CallResponse {
}
