package com.renronor.vad.webrtc.config;

/**
 * Aggressiveness of the detector: each step asks for a louder frame before it counts as speech.
 */
public enum Mode {
    NORMAL(0),
    LOW_BITRATE(1),
    AGGRESSIVE(2),
    VERY_AGGRESSIVE(3);

    public final int value;

    Mode(int value) {
        this.value = value;
    }
}
