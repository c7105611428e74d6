/*
 * Four room kinds, with one shared adapter instance for the enum.
 */
package unnamed;

public enum RoomType {
    GROUP_CALL,
    WEBINAR,
    AUDIO_ROOM,
    LIVESTREAM;

    public static final RoomTypeAdapter ADAPTER = new RoomTypeAdapter();
}
