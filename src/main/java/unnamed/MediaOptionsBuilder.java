/*
 * Collects MediaOptions values in public mutable fields with no checks or defaults. Boxed numbers,
 * Boolean and CharSequence let each field stay null when it is not set.
 */
package unnamed;

/**
 * The fields of a MediaOptions while it is being put together; any may stay null.
 */
public final class MediaOptionsBuilder {
    public CharSequence audioMode;
    public CharSequence videoMode;
    public CharSequence audioDeviceId;
    public CharSequence videoDeviceId;
    public CharSequence screenShareId;
    public byte[] audioData;
    /**
     * Width and height are separate nullable values, so either can be set without the other.
     */
    public Integer videoWidth;
    public Integer videoHeight;
    public Integer videoBitrate;
    public Integer cameraMode;
    /**
     * A Boolean object, so null is kept apart from false.
     */
    public Boolean cameraEnabled;
    public Integer maxFrameRate;
    public Integer minFrameRate;
    public Integer audioBitrate;
    public Integer audioChannels;
    public Integer echoCancellation;
    public Integer noiseSuppression;
    public CharSequence audioTrackName;
    public CharSequence videoTrackName;
    public CharSequence screenTrackName;
    public CharSequence streamId;
    public CharSequence label;
    public Integer modeId;
}
