package unnamed;

/** Errors of choosing a camera for a video track. */
public final class CameraErrors {
    private CameraErrors() {
    }

    /** No camera faces the way the request asks. */
    public static IllegalStateException noMatchingCamera(TrackRequest request) {
        return new IllegalStateException("No camera matches the requested facing mode: " + request);
    }
}
