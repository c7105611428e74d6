/*
 * Builds an AppContext around a device-info backend. createDeviceInfo first tries the lazily
 * created backend held in lazyValue. If that is null, it falls back to the process-wide InfoCache,
 * built once under InfoCache.instanceLock. That cache holds a DeviceInfoSource only when the
 * sidecar version and support check allow it.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;

import java.math.BigInteger;
import java.util.concurrent.locks.ReentrantLock;

public final class DeviceInfoProvider {
    public static final DeviceInfoProvider INSTANCE;
    public static final CoroutineKeys defaultConfig;
    public static final Lazy lazyValue;

    static {
        DeviceInfoProvider deviceInfoProvider = new DeviceInfoProvider();
        INSTANCE = deviceInfoProvider;
        Reflection.getOrCreateKotlinClass(AdapterHolder.class).getSimpleName();
        LazyInitializers initializer = LazyInitializers.z;
        // Kotlin's default lazy builds the value at most once, on the first getValue call.
        lazyValue = LazyKt.lazy(initializer);
        defaultConfig = CoroutineKeys.r;
    }

    public static AppContext createDeviceInfo(Context context) {
        context.getClass();
        // A non-null lazy backend is used directly and InfoCache is not touched.
        DeviceInfoBackend deviceConfig = (DeviceInfoBackend) lazyValue.getValue();
        if (deviceConfig == null) {
            InfoCache infoCache = InfoCache.instance;
            // The unlocked test skips the lock once the cache exists. The test repeated under the
            // lock stops a thread that waited from replacing an instance another thread already
            // set.
            if (InfoCache.instance == null) {
                ReentrantLock reentrantLock = InfoCache.instanceLock;
                reentrantLock.lock();
                try {
                    if (InfoCache.instance == null) {
                        DeviceInfoSource deviceInfoSource2 = null;
                        try {
                            // A DeviceInfoSource is kept only when the system version is at least
                            // SemanticVersion.VERSION_0_1 and its isSupported() check passes. Otherwise the source
                            // stays null.
                            SemanticVersion b = SystemVersion.getSidecarVersion();
                            // A null version skips the probe and leaves the source null.
                            if (b != null) {
                                SemanticVersion semanticVersion = SemanticVersion.VERSION_0_1;
                                semanticVersion.getClass();
                                Object value = b.bigIntegerValue.getValue();
                                value.getClass();
                                BigInteger bigInteger2 = (BigInteger) value;
                                Object value2 = semanticVersion.bigIntegerValue.getValue();
                                value2.getClass();
                                // compareTo returns 0 for equal versions, so an exact VERSION_0_1
                                // passes.
                                if (bigInteger2.compareTo((BigInteger) value2) >= 0) {
                                    DeviceInfoSource deviceInfoSource3 = new DeviceInfoSource(context);
                                    if (deviceInfoSource3.isSupported()) {
                                        deviceInfoSource2 = deviceInfoSource3;
                                    }
                                }
                            }
                        } catch (Throwable th) {
                        }
                        // Any Throwable from the probe, including one from the constructor or
                        // isSupported, is swallowed above, so the cache is then built with a null
                        // source.
                        InfoCache.instance = new InfoCache(deviceInfoSource2);
                    }
                } finally {
                    reentrantLock.unlock();
                }
            }
            deviceConfig = InfoCache.instance;
            // InfoCache.instance is non-null here, because the locked branch always assigns it.
            deviceConfig.getClass();
        }
        int i = Constants.VENDOR_API_LEVEL;
        AppContext appContext = new AppContext(deviceConfig);
        // Throws if defaultConfig is null; otherwise the AppContext is returned unchanged.
        defaultConfig.getClass();
        return appContext;
    }
}
