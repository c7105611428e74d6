package unnamed;

/**
 * One simulcast send encoding: its rid and resolution scale-down factor, and the SFU client's
 * scale and bitrate and frame-rate limits (null means none).
 */
public final class EncodingConfig {
    public final String rid;
    public final Double scaleResolutionDownBy;
    public final Double scale;
    public final Integer maxBitrate;
    public final Integer maxFramerate;

    public EncodingConfig(String rid, Double scaleResolutionDownBy) {
        this(rid, null, null, null, scaleResolutionDownBy);
    }

    public EncodingConfig(String rid, Double scale, Integer maxBitrate, Integer maxFramerate, Double scaleResolutionDownBy) {
        this.rid = rid;
        this.scale = scale;
        this.maxBitrate = maxBitrate;
        this.maxFramerate = maxFramerate;
        this.scaleResolutionDownBy = scaleResolutionDownBy;
    }

    @Override
    public String toString() {
        return "EncodingConfig(rid=" + rid + ", scale=" + scale + ", maxBitrate=" + maxBitrate + ", maxFramerate=" + maxFramerate
                + ", scaleResolutionDownBy=" + scaleResolutionDownBy + ")";
    }
}
