/*
 * Lists seven connection states, and Count, with ordinal 7, equals their number.
 */
package unnamed;

public enum IceConnectionState {
    New,
    Checking,
    Connected,
    Completed,
    Failed,
    Disconnected,
    Closed,
    Count;

    IceConnectionState() {
    }
}
