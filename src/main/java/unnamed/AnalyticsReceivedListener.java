package unnamed;

/** A listener of the room's broadcast (analytics) messages. */
public interface AnalyticsReceivedListener {
}
