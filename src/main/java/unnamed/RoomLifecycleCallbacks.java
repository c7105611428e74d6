package unnamed;

/**
 * Room lifecycle events delivered to the meeting's controllers: the local participant joined, left,
 * or the room state was refreshed. Each defaults to doing nothing.
 */
public interface RoomLifecycleCallbacks {
    default void onJoined() {
    }

    default void onLeft() {
    }

    default void onRefreshed() {
    }
}
