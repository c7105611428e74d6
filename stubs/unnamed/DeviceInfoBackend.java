// Stand-in for androidx.window's WindowBackend: the source of a window's fold and hinge (display
// feature) information.
package unnamed;

public interface DeviceInfoBackend {
}
