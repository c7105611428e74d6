/*
 * Builds voice-activity detectors at 16 kHz with 320-sample frames, a 60 ms speech duration and a
 * 100 ms silence duration, and checks how they switch. Speech is reported from the third tone
 * frame (60 / 20 = 3) and ends on the fifth silent frame (100 / 20 = 5). The stricter mode rejects
 * a quiet tone that normal mode accepts. Alternating-sign noise never counts as speech. Building
 * without a sample rate throws an error that names the field.
 */
package com.renronor.vad.webrtc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.renronor.vad.webrtc.config.FrameSize;
import com.renronor.vad.webrtc.config.Mode;
import com.renronor.vad.webrtc.config.SampleRate;

import kotlin.UninitializedPropertyAccessException;
import org.junit.Test;

public class VadTest {
    // 20 ms frames at 16 kHz.
    private static float[] tone(float amplitude) {
        // A 440 Hz sine over 320 samples at 16,000 Hz, which is 20 ms holding 8.8 cycles.
        float[] frame = new float[320];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = amplitude * (float) Math.sin(2 * Math.PI * 440 * i / 16000.0);
        }
        return frame;
    }

    private static VadWebRTC detector(Mode mode) {
        return Vad.builder()
                .setSampleRate(SampleRate.SAMPLE_RATE_16K)
                .setFrameSize(FrameSize.FRAME_SIZE_320)
                .setMode(mode)
                .setSpeechDurationMs(60)
                .setSilenceDurationMs(100)
                .build();
    }

    @Test
    public void toneBecomesSpeechAfterSpeechDurationAndSilenceDoesNot() {
        VadWebRTC vad = detector(Mode.NORMAL);
        float[] silence = new float[320];
        // Ten silent frames in a row never report speech.
        for (int i = 0; i < 10; i++) {
            assertFalse(vad.isSpeech(silence));
        }
        assertFalse(vad.isSpeech(tone(0.3f)));
        assertFalse(vad.isSpeech(tone(0.3f)));
        // The third 20 ms tone frame completes 60 ms, so it is the first to report speech.
        assertTrue(vad.isSpeech(tone(0.3f)));
        // Silence shorter than 100 ms keeps the speech state; the fifth frame ends it.
        for (int i = 0; i < 4; i++) {
            assertTrue(vad.isSpeech(silence));
        }
        assertFalse(vad.isSpeech(silence));
    }

    @Test
    public void stricterModeNeedsALouderFrameAndNoiseIsNotSpeech() {
        float[] quiet = tone(0.01f);
        VadWebRTC normal = detector(Mode.NORMAL);
        VadWebRTC strict = detector(Mode.VERY_AGGRESSIVE);
        // Three warm-up frames satisfy the speech duration, so the fourth frame shows only the
        // effect of the mode.
        for (int i = 0; i < 3; i++) {
            normal.isSpeech(quiet);
            strict.isSpeech(quiet);
        }
        assertTrue(normal.isSpeech(quiet));
        assertFalse(strict.isSpeech(quiet));

        float[] noise = new float[320];
        for (int i = 0; i < noise.length; i++) {
            // The sign flips every sample, a tone at 8 kHz (16,000 Hz / 2 samples), which normal
            // mode is expected not to take as speech even after five frames.
            noise[i] = i % 2 == 0 ? 0.3f : -0.3f;
        }
        VadWebRTC vad = detector(Mode.NORMAL);
        for (int i = 0; i < 5; i++) {
            assertFalse(vad.isSpeech(noise));
        }
    }

    @Test
    public void buildWithoutSampleRateNamesTheField() {
        Vad builder = Vad.builder().setFrameSize(FrameSize.FRAME_SIZE_160).setMode(Mode.NORMAL);
        // The builder's missing lateinit property surfaces as Kotlin's
        // UninitializedPropertyAccessException, whose message carries the property name.
        UninitializedPropertyAccessException e = assertThrows(UninitializedPropertyAccessException.class, builder::build);
        assertTrue(e.getMessage(), e.getMessage().contains("sampleRate"));
    }
}
