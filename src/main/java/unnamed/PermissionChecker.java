package unnamed;

/** Tells whether a media source (camera, microphone...) may be used. */
public interface PermissionChecker {
    boolean isGranted(TrackSource source);
}
