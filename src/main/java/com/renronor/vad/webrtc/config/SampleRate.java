package com.renronor.vad.webrtc.config;

/**
 * Sample rates the WebRTC detector accepts, in Hz.
 */
public enum SampleRate {
    SAMPLE_RATE_8K(8000),
    SAMPLE_RATE_16K(16000),
    SAMPLE_RATE_32K(32000),
    SAMPLE_RATE_48K(48000);

    public final int value;

    SampleRate(int value) {
        this.value = value;
    }
}
