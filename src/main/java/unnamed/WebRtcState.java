package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import realtimekit.org.webrtc.EglBase;

/**
 * The process-wide WebRTC setup, done once under LOCK: whether it is done, the EGL base it used,
 * and the audio device module (DependencyProvider's default kind), built on first use.
 */
public final class WebRtcState {
    public static final Object LOCK = new Object();
    public static boolean initialized;
    public static EglBase eglBase;
    public static final Lazy audioDeviceModule = LazyKt.lazy(new DependencyProvider(-1));

    private WebRtcState() {
    }
}
