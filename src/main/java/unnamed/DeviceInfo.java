package unnamed;

/** The platform level, as the decoder ranking reads it. */
public final class DeviceInfo {
    public static final int sdkInt = Util.SDK_INT;

    private DeviceInfo() {
    }
}
