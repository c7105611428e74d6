// Stand-in for androidx.window's extensions utility: VENDOR_API_LEVEL is the vendor API level of the device's
// window extensions, 0 as this device has none.
package unnamed;

public final class Constants {
    public static final int VENDOR_API_LEVEL = 0;

    private Constants() {
    }
}
