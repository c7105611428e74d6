package unnamed;

/** Track requests: a copies one, replacing the constraints whose bit is clear in mask. */
public final class TrackRequestCopier {
    private TrackRequestCopier() {
    }

    /**
     * Bits 5, 6, 8 and 13 of mask stand for facing mode, frame rate, width and height; a set bit
     * keeps the request's own value (a null request has none).
     */
    public static TrackRequest copyWithMask(TrackRequest request, ConstraintValue facingMode, ConstraintValue frameRate, ConstraintValue width, ConstraintValue height, int mask) {
        return new TrackRequest(
                (mask & 0x20) != 0 ? (request != null ? request.facingMode : null) : facingMode,
                (mask & 0x40) != 0 ? (request != null ? request.frameRate : null) : frameRate,
                (mask & 0x100) != 0 ? (request != null ? request.width : null) : width,
                (mask & 0x2000) != 0 ? (request != null ? request.height : null) : height);
    }
}
