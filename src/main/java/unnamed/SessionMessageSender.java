package unnamed;

/** A listener of the meeting's meta events. */
public interface SessionMessageSender {
}
