// Stand-in for native WebRTC's audio.JavaAudioDeviceModule (no media flows): keeps the options its
// builder was given and the mute states. It records and plays nothing, so the samples callback
// is never called.
package realtimekit.org.webrtc.audio;

import android.content.Context;

public class JavaAudioDeviceModule implements AudioDeviceModule {
    /** A block of recorded PCM samples. */
    public static class AudioSamples {
        private final int audioFormat;
        private final int channelCount;
        private final int sampleRate;
        private final byte[] data;

        public AudioSamples(int audioFormat, int channelCount, int sampleRate, byte[] data) {
            this.audioFormat = audioFormat;
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.data = data;
        }

        public int getAudioFormat() {
            return audioFormat;
        }

        public int getChannelCount() {
            return channelCount;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public byte[] getData() {
            return data;
        }
    }

    public interface SamplesReadyCallback {
        void onWebRtcAudioRecordSamplesReady(AudioSamples samples);
    }

    public static class Builder {
        private final Context context;
        /**
         * Both hardware options start false here, whereas WebRTC's builder starts each from
         * whether the device supports that built-in effect.
         */
        private boolean useHardwareAcousticEchoCanceler;
        private boolean useHardwareNoiseSuppressor;
        private SamplesReadyCallback samplesReadyCallback;
        private int audioSource = 7;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setUseHardwareAcousticEchoCanceler(boolean use) {
            useHardwareAcousticEchoCanceler = use;
            return this;
        }

        public Builder setUseHardwareNoiseSuppressor(boolean use) {
            useHardwareNoiseSuppressor = use;
            return this;
        }

        public Builder setSamplesReadyCallback(SamplesReadyCallback callback) {
            samplesReadyCallback = callback;
            return this;
        }

        /** An android.media.MediaRecorder.AudioSource value; 7 is VOICE_COMMUNICATION. */
        public Builder setAudioSource(int source) {
            audioSource = source;
            return this;
        }

        /**
         * Options are kept as given, where WebRTC turns off a hardware effect the device lacks.
         */
        public JavaAudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule(this);
        }
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    private final Builder options;
    private boolean speakerMute;
    private boolean microphoneMute;
    private boolean released;

    private JavaAudioDeviceModule(Builder options) {
        this.options = options;
    }

    /**
     * Both mute setters only store the flag here; WebRTC's module hands it to its audio playback
     * or recording.
     */
    @Override
    public void setSpeakerMute(boolean mute) {
        speakerMute = mute;
    }

    @Override
    public void setMicrophoneMute(boolean mute) {
        microphoneMute = mute;
    }

    @Override
    public void release() {
        released = true;
    }
}
