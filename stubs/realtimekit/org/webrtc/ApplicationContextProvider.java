// Stand-in for native WebRTC's ApplicationContextProvider (no media flows): hands out the
// application context that PeerConnectionFactory.initialize was given.
package realtimekit.org.webrtc;

import android.content.Context;

public final class ApplicationContextProvider {
    private static Context applicationContext;

    private ApplicationContextProvider() {
    }

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application context cannot be null");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Null until PeerConnectionFactory.initialize (or initialize) has run, as in WebRTC. */
    public static Context getApplicationContext() {
        return applicationContext;
    }
}
