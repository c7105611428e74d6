package com.renronor.vad.webrtc.config;

/**
 * Samples per analysed frame: 10, 20 or 30 ms at one of the sample rates.
 */
public enum FrameSize {
    FRAME_SIZE_80(80),
    FRAME_SIZE_160(160),
    FRAME_SIZE_240(240),
    FRAME_SIZE_320(320),
    FRAME_SIZE_480(480),
    FRAME_SIZE_640(640),
    FRAME_SIZE_960(960),
    FRAME_SIZE_1440(1440);

    public final int value;

    FrameSize(int value) {
        this.value = value;
    }
}
