package unnamed;

/** One simulcast send encoding: its rid and resolution scale-down factor. */
public final class EncodingConfig {
    public final String rid;
    public final Double scaleResolutionDownBy;

    public EncodingConfig(String rid, Double scaleResolutionDownBy) {
        this.rid = rid;
        this.scaleResolutionDownBy = scaleResolutionDownBy;
    }
}
