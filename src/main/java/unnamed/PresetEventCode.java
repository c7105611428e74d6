package unnamed;

/** The room socket's preset events, under the name the self participant's handler uses. */
public final class PresetEventCode {
    public static final SocketEventCode UPDATE_USER_PRESET = SocketEventCode.UPDATE_USER_PRESET;

    private PresetEventCode() {
    }
}
