package unnamed;

/** Constraints of one requested track (camera facing, frame rate and size); null ones are left to the device. */
public final class TrackRequest {
    public final ConstraintValue facingMode;
    public final ConstraintValue frameRate;
    public final ConstraintValue width;
    public final ConstraintValue height;

    public TrackRequest(ConstraintValue facingMode, ConstraintValue frameRate, ConstraintValue width, ConstraintValue height) {
        this.facingMode = facingMode;
        this.frameRate = frameRate;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "TrackRequest(facingMode=" + facingMode + ", frameRate=" + frameRate + ", width=" + width + ", height=" + height + ')';
    }
}
