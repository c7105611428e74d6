// Stand-in for native WebRTC's NetworkMonitor (no media flows): follows the default network through
// ConnectivityManager once monitoring starts, and tells its observers when the connection type
// changes.
package realtimekit.org.webrtc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

public class NetworkMonitor {
    public interface NetworkObserver {
        void onConnectionTypeChanged(NetworkChangeDetector.ConnectionType connectionType);
    }

    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    private final List<NetworkObserver> observers = new ArrayList<>();
    private NetworkChangeDetector.ConnectionType currentConnectionType = NetworkChangeDetector.ConnectionType.CONNECTION_UNKNOWN;
    private ConnectivityManager.NetworkCallback callback;

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public void addObserver(NetworkObserver observer) {
        synchronized (observers) {
            observers.add(observer);
        }
    }

    public void removeObserver(NetworkObserver observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    public NetworkChangeDetector.ConnectionType getCurrentConnectionType() {
        return currentConnectionType;
    }

    /** Registers for default-network changes once; later calls do nothing. */
    public synchronized void startMonitoring(Context applicationContext) {
        ConnectivityManager manager = applicationContext != null
                ? (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) : null;
        // Repeated starts return here without being counted, whereas WebRTC counts each
        // startMonitoring and stops following the network once as many stopMonitoring calls have
        // come.
        if (callback != null || manager == null) {
            return;
        }
        callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                update(typeOf(capabilities));
            }

            @Override
            public void onLost(Network network) {
                update(NetworkChangeDetector.ConnectionType.CONNECTION_NONE);
            }
        };
        try {
            update(typeOf(manager.getNetworkCapabilities(manager.getActiveNetwork())));
            manager.registerDefaultNetworkCallback(callback);
        } catch (RuntimeException e) {
            Logging.e("NetworkMonitor", "Unable to follow the default network: " + e);
        }
    }

    private static NetworkChangeDetector.ConnectionType typeOf(NetworkCapabilities capabilities) {
        if (capabilities == null) {
            return NetworkChangeDetector.ConnectionType.CONNECTION_NONE;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return NetworkChangeDetector.ConnectionType.CONNECTION_VPN;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkChangeDetector.ConnectionType.CONNECTION_WIFI;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NetworkChangeDetector.ConnectionType.CONNECTION_ETHERNET;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            return NetworkChangeDetector.ConnectionType.CONNECTION_BLUETOOTH;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            // Every cellular network maps to UNKNOWN_CELLULAR here, whereas WebRTC's detector
            // tells 2G, 3G, 4G and 5G apart by the network subtype.
            return NetworkChangeDetector.ConnectionType.CONNECTION_UNKNOWN_CELLULAR;
        }
        return NetworkChangeDetector.ConnectionType.CONNECTION_UNKNOWN;
    }

    private void update(NetworkChangeDetector.ConnectionType type) {
        List<NetworkObserver> toNotify;
        synchronized (this) {
            if (type == currentConnectionType) {
                return;
            }
            currentConnectionType = type;
        }
        synchronized (observers) {
            toNotify = new ArrayList<>(observers);
        }
        for (NetworkObserver observer : toNotify) {
            observer.onConnectionTypeChanged(type);
        }
    }
}
