/*
 * On the first recorded block, picks the detector sample rate equal to the block's rate, or 48 kHz
 * when none matches, creates the tracker and starts collecting the frame flow on the default
 * dispatcher; every block is then converted and emitted to that collector.
 */
package unnamed;

import com.renronor.vad.webrtc.config.SampleRate;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import realtimekit.org.webrtc.audio.JavaAudioDeviceModule;

/**
 * Feeds the microphone's recorded samples to the speaking meter: each block of 16-bit PCM becomes
 * a frame of floats (first channel, -1..1) on the meter's flow, which MultiCaseContinuation case 0
 * measures with the voice-activity detector.
 */
public final class AudioSamplesCallback implements JavaAudioDeviceModule.SamplesReadyCallback {
    public static final AudioSamplesCallback INSTANCE = new AudioSamplesCallback();

    /**
     * With no replay, frames emitted before the collector subscribes are lost; once 16 frames are
     * waiting, the oldest is dropped, so tryEmit does not fail.
     */
    public final MutableSharedFlow frames = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    public AudioLevelTracker tracker;

    @Override
    public final void onWebRtcAudioRecordSamplesReady(JavaAudioDeviceModule.AudioSamples samples) {
        if (tracker == null) {
            SampleRate rate = SampleRate.SAMPLE_RATE_48K;
            for (SampleRate each : SampleRate.values()) {
                if (each.value == samples.getSampleRate()) {
                    rate = each;
                }
            }
            tracker = new AudioLevelTracker(rate);
            FlowKt.launchIn(FlowKt.onEach(frames, new MultiCaseContinuation(tracker, null, 0)), scope);
        }
        byte[] data = samples.getData();
        // At least 1, so a zero channel count cannot cause a division by zero.
        int channels = Math.max(1, samples.getChannelCount());
        float[] frame = new float[data.length / (2 * channels)];
        for (int i = 0; i < frame.length; i++) {
            int at = i * 2 * channels;
            // This builds a little-endian 16-bit sample of the first channel: bytes 0x00, 0x80
            // give -32768, so -1.0; bytes 0xFF, 0x7F give 32767, just under 1.
            frame[i] = (short) ((data[at] & 0xFF) | (data[at + 1] << 8)) / 32768f;
        }
        frames.tryEmit(frame);
    }
}
