package unnamed;

/** A local media source that needs a runtime permission and can be published: the camera or the microphone. */
public enum TrackSource {
    CAMERA,
    MICROPHONE
}
