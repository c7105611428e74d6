// Stand-in for native WebRTC's PeerConnectionFactory (no media flows): process-wide initialization,
// then a factory of peer connections, media streams, and audio and video sources and tracks.
package realtimekit.org.webrtc;

import android.content.Context;

import realtimekit.org.webrtc.audio.AudioDeviceModule;

public class PeerConnectionFactory {
    public static class InitializationOptions {
        final Context applicationContext;
        final Loggable injectableLogger;
        final Logging.Severity injectableLoggerSeverity;

        private InitializationOptions(Builder builder) {
            applicationContext = builder.applicationContext;
            injectableLogger = builder.injectableLogger;
            injectableLoggerSeverity = builder.injectableLoggerSeverity;
        }

        public static Builder builder(Context applicationContext) {
            return new Builder(applicationContext);
        }

        public static class Builder {
            private final Context applicationContext;
            private Loggable injectableLogger;
            private Logging.Severity injectableLoggerSeverity;

            Builder(Context applicationContext) {
                this.applicationContext = applicationContext;
            }

            public Builder setInjectableLogger(Loggable injectableLogger, Logging.Severity severity) {
                this.injectableLogger = injectableLogger;
                this.injectableLoggerSeverity = severity;
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(this);
            }
        }
    }

    public static class Builder {
        private AudioDeviceModule audioDeviceModule;

        private Builder() {
        }

        public Builder setAudioDeviceModule(AudioDeviceModule audioDeviceModule) {
            this.audioDeviceModule = audioDeviceModule;
            return this;
        }

        /**
         * When no audio device module is set, null is passed on in this stub, unlike WebRTC's
         * builder, which falls back to a default audio device module.
         */
        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) {
                throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            }
            NetworkMonitor.getInstance().startMonitoring(ApplicationContextProvider.getApplicationContext());
            return new PeerConnectionFactory(audioDeviceModule);
        }
    }

    private static volatile boolean initialized;

    private final AudioDeviceModule audioDeviceModule;
    private boolean disposed;

    private PeerConnectionFactory(AudioDeviceModule audioDeviceModule) {
        this.audioDeviceModule = audioDeviceModule;
    }

    /** Keeps the application context and the injected logger for the whole process. */
    public static void initialize(InitializationOptions options) {
        // Only the context and logger are kept in this stub, unlike WebRTC's initialize, which
        // also loads the native library and applies field trials and tracer options.
        ApplicationContextProvider.initialize(options.applicationContext);
        if (options.injectableLogger != null) {
            Logging.injectLoggable(options.injectableLogger, options.injectableLoggerSeverity);
        }
        initialized = true;
    }

    public static Builder builder() {
        return new Builder();
    }

    private void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("PeerConnectionFactory has been disposed.");
        }
    }

    /** Null once the factory is disposed or when no observer is given, as WebRTC fails then. */
    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig, PeerConnection.Observer observer) {
        checkNotDisposed();
        if (observer == null || rtcConfig == null || rtcConfig.sdpSemantics != PeerConnection.SdpSemantics.UNIFIED_PLAN) {
            Logging.e("PeerConnectionFactory", "createPeerConnection needs an observer and Unified Plan");
            return null;
        }
        return new PeerConnection(rtcConfig, observer);
    }

    public MediaStream createLocalMediaStream(String label) {
        checkNotDisposed();
        return new MediaStream(label);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        checkNotDisposed();
        return new AudioSource(constraints);
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        checkNotDisposed();
        return new AudioTrack(id, source);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        checkNotDisposed();
        return new VideoSource(isScreencast);
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        checkNotDisposed();
        return new VideoTrack(id, source);
    }

    /** The audio device module stays with its owner, who releases it. */
    public void dispose() {
        // A repeated dispose is accepted silently in this stub, unlike WebRTC, which throws
        // IllegalStateException when dispose is called on a factory that is already disposed.
        disposed = true;
    }
}
