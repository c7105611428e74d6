package unnamed;

/** What is known of a key event while it is handled: when handling started. */
public final class KeyEventRecord {
    public Long startTime;
}
