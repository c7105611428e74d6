/*
 * Exposes the shared device info provider instance as an interface constant.
 */
package unnamed;

public interface AdapterHolder {
    DeviceInfoProvider ADAPTER = DeviceInfoProvider.INSTANCE;
}
