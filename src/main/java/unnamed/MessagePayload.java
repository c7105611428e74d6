package unnamed;

/**
 * The value a message to a renderer carries.
 */
public final class MessagePayload {
}
