// Stand-in for native WebRTC's EglBase (no media flows): an EGL holder that owns no GL context;
// its Context only identifies the EglBase it came from.
package realtimekit.org.webrtc;

public interface EglBase {
    interface Context {
        /** No native EGL context exists here, so the handle is always 0. */
        long getNativeEglContext();
    }

    static EglBase create() {
        return new EglBase() {
            private boolean released;
            private final Context context = () -> 0L;

            @Override
            public Context getEglBaseContext() {
                if (released) {
                    throw new IllegalStateException("EglBase has been released");
                }
                return context;
            }

            @Override
            public void release() {
                released = true;
            }
        };
    }

    Context getEglBaseContext();

    void release();
}
