package unnamed;

import android.content.Context;

import realtimekit.org.webrtc.ApplicationContextProvider;
import realtimekit.org.webrtc.EglBase;
import realtimekit.org.webrtc.PeerConnectionFactory;

/**
 * Holds the process's one PeerConnectionFactory, its shared EglBase and the application context
 * that WebRTC is initialized with.
 */
public final class WebRtcFactoryHolder {
    public static final WebRtcFactoryHolder INSTANCE = new WebRtcFactoryHolder();
    public static PeerConnectionFactory peerConnectionFactory;
    public static EglBase eglBase;
    /** Set from the SDK options' activity; WebRTC's own provider serves once it is initialized. */
    public static Context context;

    private WebRtcFactoryHolder() {
    }

    public static Context getContext() {
        return context != null ? context : ApplicationContextProvider.getApplicationContext();
    }

    public static Context appContext() {
        return getContext();
    }

    /** The EglBase that local video shares (capture textures, codecs), created on first use. */
    public static synchronized EglBase getEglBase() {
        if (eglBase == null) {
            eglBase = EglBase.create();
        }
        return eglBase;
    }

    /**
     * Initializes WebRTC with the given options (left out, flag 2 of defaults: plain options for
     * the holder's context) and returns a factory builder. The stand-in has no video codecs to bind
     * to the EGL base, so the builder carries only what its caller sets.
     */
    public static PeerConnectionFactory.Builder createBuilder$default(EglBase eglBase, PeerConnectionFactory.InitializationOptions.Builder options, int defaults) {
        if ((defaults & 2) != 0) {
            options = PeerConnectionFactory.InitializationOptions.builder(getContext());
        }
        PeerConnectionFactory.initialize(options.createInitializationOptions());
        return PeerConnectionFactory.builder();
    }

    public static PeerConnectionFactory.Builder createFactory$default(EglBase eglBase, PeerConnectionFactory.InitializationOptions.Builder options, int defaults) {
        return createBuilder$default(eglBase, options, defaults);
    }

    public static synchronized PeerConnectionFactory getFactory() {
        if (peerConnectionFactory == null) {
            peerConnectionFactory = createFactory$default(null, null, 15).createPeerConnectionFactory();
        }
        return peerConnectionFactory;
    }
}
