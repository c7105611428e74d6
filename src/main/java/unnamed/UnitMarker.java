/*
 * Stateless SocketEvent used through its one shared INSTANCE.
 */
package unnamed;

public final class UnitMarker extends SocketEvent {
    public static final UnitMarker INSTANCE = new UnitMarker();
}
