package unnamed;

/** Waits for the reply to one data-channel request. */
public interface EmitConsumer {
}
