package com.renronor.vad.webrtc;

import com.renronor.vad.webrtc.config.FrameSize;
import com.renronor.vad.webrtc.config.Mode;
import com.renronor.vad.webrtc.config.SampleRate;

/**
 * Voice-activity detector. Each frame of frameSize samples is voiced when its level reaches the
 * mode's threshold and its zero-crossing rate stays below that of noise. The result turns to
 * speech once voiced frames have lasted speechDurationMs, and back to silence once unvoiced
 * frames have lasted silenceDurationMs.
 */
public final class VadWebRTC {
    // Lowest level (dBFS) of a voiced frame for NORMAL; each stricter mode adds STEP_DB.
    private static final double NORMAL_THRESHOLD_DB = -45.0d;
    private static final double STEP_DB = 5.0d;
    // Share of neighbouring samples that change sign above which a frame sounds like noise.
    private static final double MAX_ZERO_CROSSING_RATE = 0.35d;

    private final SampleRate sampleRate;
    private final FrameSize frameSize;
    private final Mode mode;
    private final int speechDurationMs;
    private final int silenceDurationMs;
    private double voicedMs;
    private double unvoicedMs;
    private boolean speech;

    public VadWebRTC(SampleRate sampleRate, FrameSize frameSize, Mode mode, int speechDurationMs, int silenceDurationMs) {
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
        this.mode = mode;
        this.speechDurationMs = speechDurationMs;
        this.silenceDurationMs = silenceDurationMs;
    }

    /**
     * Takes samples in -1..1 and answers whether the audio heard so far is speech.
     */
    public boolean isSpeech(float[] audio) {
        for (int start = 0; start < audio.length; start += frameSize.value) {
            int end = Math.min(start + frameSize.value, audio.length);
            double frameMs = (end - start) * 1000.0d / sampleRate.value;
            if (isVoiced(audio, start, end)) {
                unvoicedMs = 0;
                voicedMs += frameMs;
                if (voicedMs >= speechDurationMs) {
                    speech = true;
                }
            } else {
                voicedMs = 0;
                unvoicedMs += frameMs;
                if (unvoicedMs >= silenceDurationMs) {
                    speech = false;
                }
            }
        }
        return speech;
    }

    private boolean isVoiced(float[] audio, int start, int end) {
        double sumOfSquares = 0;
        int crossings = 0;
        for (int i = start; i < end; i++) {
            sumOfSquares += audio[i] * audio[i];
            if (i > start && (audio[i] >= 0) != (audio[i - 1] >= 0)) {
                crossings++;
            }
        }
        double rms = Math.sqrt(sumOfSquares / (end - start));
        double levelDb = 20.0d * Math.log10(Math.max(rms, 1e-10));
        double zeroCrossingRate = end - start > 1 ? crossings / (double) (end - start - 1) : 0;
        return levelDb >= NORMAL_THRESHOLD_DB + STEP_DB * mode.value && zeroCrossingRate <= MAX_ZERO_CROSSING_RATE;
    }
}
