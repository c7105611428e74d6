// Stand-in for androidx.window's sidecar version probe: getSidecarVersion() gives the version of the device's sidecar
// window library, null as this device has none.
package unnamed;

public final class SystemVersion {
    private SystemVersion() {
    }

    public static SemanticVersion getSidecarVersion() {
        return null;
    }
}
