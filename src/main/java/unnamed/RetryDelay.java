package unnamed;

/** The room socket's one singleton event (UnitMarker), as the SFU's socket wait compares it. */
public final class RetryDelay {
    public static final SocketEvent INSTANCE = UnitMarker.INSTANCE;

    private RetryDelay() {
    }
}
