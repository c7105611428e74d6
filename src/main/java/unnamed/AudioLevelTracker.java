package unnamed;

import com.renronor.vad.webrtc.Vad;
import com.renronor.vad.webrtc.config.FrameSize;
import com.renronor.vad.webrtc.config.Mode;
import com.renronor.vad.webrtc.config.SampleRate;

/**
 * The self participant's speaking meter: from each microphone frame, a level of 0 to 10 smoothed
 * over time, and whether the voice-activity detector hears speech.
 */
public final class AudioLevelTracker {
    public final EnergyCalibrator calibration = new EnergyCalibrator(30);
    public final VadHolder vadHolder;
    public double smoothedLevel;
    public boolean speaking;
    public boolean wasSpeaking;

    /** A meter for frames at the given sample rate (8, 16, 32 or 48 kHz), in 10 ms frames. */
    public AudioLevelTracker(SampleRate sampleRate) {
        FrameSize frameSize = FrameSize.FRAME_SIZE_80;
        for (FrameSize size : FrameSize.values()) {
            if (size.value == sampleRate.value / 100) {
                frameSize = size;
            }
        }
        this.vadHolder = new VadHolder(Vad.builder().setSampleRate(sampleRate).setFrameSize(frameSize)
                .setMode(Mode.NORMAL).setSpeechDurationMs(50).setSilenceDurationMs(300).build());
    }
}
