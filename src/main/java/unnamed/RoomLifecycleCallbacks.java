package unnamed;

import java.util.List;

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

    /** The room was joined: the participants in it and the stage status. */
    default void onRoomJoined(List participants, StageStatus stage) {
    }

    /** The waiting room changed: the participants waiting and the stage status. */
    default void onWaitlistUpdated(List<WaitlistedParticipant> participants, StageStatus status) {
    }

    /** A participant's client id changed from previous to next. */
    default void onClientIdChanged(String previousClientId, String nextClientId) {
    }
}
