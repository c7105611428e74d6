package unnamed;

/** A media track was asked for without the runtime permission (microphone or camera) it needs. */
public final class PermissionDeniedException extends RuntimeException {
    /** The media error code of a refused or unsupported capture request. */
    public static final int code = 1;

    public PermissionDeniedException() {
        super("Permission denied: media tracks need the microphone and camera permissions to be allowed");
    }
}
