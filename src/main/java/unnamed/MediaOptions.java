/*
 * Holds one immutable set of audio, video, camera and screen-share settings taken from a
 * MediaOptionsBuilder. The constructor copies the builder's fields and reconciles the three camera
 * fields, cameraEnabled, cameraMode and modeId, so that a value given for one fills in the others.
 * copy() goes the other way, loading every field into a fresh builder that callers can change and
 * build again. equals and hashCode work on field values, with audioData compared by content.
 */
package unnamed;

import java.util.Arrays;

public final class MediaOptions {
    /**
     * Built from a freshly made builder during class initialisation, so it holds that builder's
     * starting values after the same camera reconciliation.
     */
    public static final MediaOptions DEFAULT;
    public final CharSequence audioDeviceId;
    public final CharSequence audioMode;
    public final CharSequence audioTrackName;
    /**
     * Stored as the builder's own array, not a copy, and copy() hands the same array on, so writes
     * through either reference show up here.
     */
    public final byte[] audioData;
    /**
     * Set to -1 whenever cameraEnabled is false; when cameraEnabled is absent, -1 also makes it
     * read as disabled.
     */
    public final Integer cameraMode;
    public final Boolean cameraEnabled;
    public final Integer echoCancellation;
    /**
     * Always the same value as maxFrameRate, since the constructor fills both from the builder's
     * maxFrameRate.
     */
    public final Integer frameRate;
    public final Integer maxFrameRate;
    /**
     * Kept in step with cameraMode: modeId 21 through 25 pairs with cameraMode 2 through 6.
     */
    public final Integer modeId;
    public final Integer minFrameRate;
    public final Integer noiseSuppression;
    public final CharSequence streamId;
    public final Integer videoBitrate;
    public final CharSequence videoDeviceId;
    public final Integer videoHeight;
    public final CharSequence screenTrackName;
    public final CharSequence screenShareId;
    public final Integer audioBitrate;
    public final CharSequence videoTrackName;
    public final Integer videoWidth;
    public final CharSequence label;
    public final CharSequence videoMode;
    public final Integer audioChannels;

    /**
     * Reconciliation depends only on which of the three camera fields are set; every other field
     * is copied across as given.
     */
    public MediaOptions(MediaOptionsBuilder mediaOptionsBuilder) {
        Boolean cameraEnabled = mediaOptionsBuilder.cameraEnabled;
        Integer cameraMode = mediaOptionsBuilder.cameraMode;
        Integer modeId = mediaOptionsBuilder.modeId;
        // num holds the derived cameraMode in the first branch and the enabled flag in the second;
        // mapped starts at 0, the result when no mapping applies.
        int num = 1;
        int mapped = 0;
        // Fills in whichever of camera mode and mode id is missing from the other one.
        if (cameraEnabled != null) {
            // An explicit false forces cameraMode to -1 and leaves modeId as given.
            if (!cameraEnabled) {
                cameraMode = -1;
            } else if (cameraMode == null || cameraMode.intValue() == -1) {
                // A mode is derived only for an enabled camera whose cameraMode is null or -1, so
                // any other cameraMode is kept even if modeId disagrees; without a modeId, mapped
                // stays 0 and cameraMode becomes 0.
                if (modeId != null) {
                    // Example: modeId 22 gives cameraMode 3, 1 to 19 and 31 to 35 give 1, and any
                    // value not listed, such as 20 or 30, gives 0.
                    switch (modeId) {
                        case 1: 
                        case 2: 
                        case 3: 
                        case 4: 
                        case 5: 
                        case 6: 
                        case 7: 
                        case 8: 
                        case 9: 
                        case 10: 
                        case 11: 
                        case 12: 
                        case 13: 
                        case 14: 
                        case 15: 
                        case 16: 
                        case 17: 
                        case 18: 
                        case 19: 
                        case 31: 
                        case 32: 
                        case 33: 
                        case 34: 
                        case 35: {
                            break;
                        }
                        case 21: {
                            num = 2;
                            break;
                        }
                        case 22: {
                            num = 3;
                            break;
                        }
                        case 23: {
                            num = 4;
                            break;
                        }
                        case 24: {
                            num = 5;
                            break;
                        }
                        case 25: {
                            num = 6;
                            break;
                        }
                        default: {
                            num = 0;
                            break;
                        }
                    }
                    mapped = num;
                }
                cameraMode = mapped;
            }
        } else if (cameraMode != null) {
            // With cameraEnabled absent, cameraMode alone decides it: -1 means false and any other
            // value true.
            if (cameraMode.intValue() == -1) {
                num = 0;
            }
            cameraEnabled = num != 0;
            // modeId is derived only when the camera is enabled and no modeId was given; a given
            // modeId is kept as is.
            if (num != 0 && modeId == null) {
                // Example: cameraMode 4 gives modeId 23, 2 to 6 map onto 21 to 25, 1 leaves mapped
                // at 0, and any other value, such as 0 or 7, gives 20.
                switch (cameraMode) {
                    case 1: {
                        break;
                    }
                    case 2: {
                        mapped = 21;
                        break;
                    }
                    case 3: {
                        mapped = 22;
                        break;
                    }
                    case 4: {
                        mapped = 23;
                        break;
                    }
                    case 5: {
                        mapped = 24;
                        break;
                    }
                    case 6: {
                        mapped = 25;
                        break;
                    }
                    default: {
                        mapped = 20;
                        break;
                    }
                }
                modeId = mapped;
            }
        }
        this.audioMode = mediaOptionsBuilder.audioMode;
        this.videoMode = mediaOptionsBuilder.videoMode;
        this.audioDeviceId = mediaOptionsBuilder.audioDeviceId;
        this.videoDeviceId = mediaOptionsBuilder.videoDeviceId;
        this.screenShareId = mediaOptionsBuilder.screenShareId;
        this.audioData = mediaOptionsBuilder.audioData;
        this.videoWidth = mediaOptionsBuilder.videoWidth;
        this.videoHeight = mediaOptionsBuilder.videoHeight;
        this.videoBitrate = mediaOptionsBuilder.videoBitrate;
        this.cameraMode = cameraMode;
        this.cameraEnabled = cameraEnabled;
        // Frame rate and max frame rate both come from this one builder field; minFrameRate is
        // read separately.
        Integer n3 = mediaOptionsBuilder.maxFrameRate;
        this.frameRate = n3;
        this.maxFrameRate = n3;
        this.minFrameRate = mediaOptionsBuilder.minFrameRate;
        this.audioBitrate = mediaOptionsBuilder.audioBitrate;
        this.audioChannels = mediaOptionsBuilder.audioChannels;
        this.echoCancellation = mediaOptionsBuilder.echoCancellation;
        this.noiseSuppression = mediaOptionsBuilder.noiseSuppression;
        this.audioTrackName = mediaOptionsBuilder.audioTrackName;
        this.videoTrackName = mediaOptionsBuilder.videoTrackName;
        this.screenTrackName = mediaOptionsBuilder.screenTrackName;
        this.streamId = mediaOptionsBuilder.streamId;
        this.label = mediaOptionsBuilder.label;
        this.modeId = modeId;
    }

    /**
     * Returns a builder loaded with the reconciled camera values, not the ones first given, so
     * building it again yields the same camera fields; frameRate is not copied because the
     * constructor derives it again from maxFrameRate.
     */
    public final MediaOptionsBuilder copy() {
        MediaOptionsBuilder mediaOptionsBuilder = new MediaOptionsBuilder();
        mediaOptionsBuilder.audioMode = this.audioMode;
        mediaOptionsBuilder.videoMode = this.videoMode;
        mediaOptionsBuilder.audioDeviceId = this.audioDeviceId;
        mediaOptionsBuilder.videoDeviceId = this.videoDeviceId;
        mediaOptionsBuilder.screenShareId = this.screenShareId;
        mediaOptionsBuilder.audioData = this.audioData;
        mediaOptionsBuilder.videoWidth = this.videoWidth;
        mediaOptionsBuilder.videoHeight = this.videoHeight;
        mediaOptionsBuilder.videoBitrate = this.videoBitrate;
        mediaOptionsBuilder.cameraMode = this.cameraMode;
        mediaOptionsBuilder.cameraEnabled = this.cameraEnabled;
        mediaOptionsBuilder.maxFrameRate = this.maxFrameRate;
        mediaOptionsBuilder.minFrameRate = this.minFrameRate;
        mediaOptionsBuilder.audioBitrate = this.audioBitrate;
        mediaOptionsBuilder.audioChannels = this.audioChannels;
        mediaOptionsBuilder.echoCancellation = this.echoCancellation;
        mediaOptionsBuilder.noiseSuppression = this.noiseSuppression;
        mediaOptionsBuilder.audioTrackName = this.audioTrackName;
        mediaOptionsBuilder.videoTrackName = this.videoTrackName;
        mediaOptionsBuilder.screenTrackName = this.screenTrackName;
        mediaOptionsBuilder.streamId = this.streamId;
        mediaOptionsBuilder.label = this.label;
        mediaOptionsBuilder.modeId = this.modeId;
        return mediaOptionsBuilder;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires exactly MediaOptions as the runtime class, so null and objects of other types
        // are unequal.
        if (object == null || object.getClass() != MediaOptions.class) {
            return false;
        }
        MediaOptions other = (MediaOptions)object;
        // Fields are compared in turn and the first mismatch returns false; frameRate is skipped
        // because it always matches maxFrameRate.
        if (!BufferFlags.areEqual(this.audioMode, other.audioMode)) return false;
        if (!BufferFlags.areEqual(this.videoMode, other.videoMode)) return false;
        if (!BufferFlags.areEqual(this.audioDeviceId, other.audioDeviceId)) return false;
        if (!BufferFlags.areEqual(this.videoDeviceId, other.videoDeviceId)) return false;
        if (!BufferFlags.areEqual(this.screenShareId, other.screenShareId)) return false;
        // Arrays.equals compares the bytes, so two distinct arrays with the same contents count as
        // equal.
        if (!Arrays.equals(this.audioData, other.audioData)) return false;
        if (!BufferFlags.areEqual(this.videoWidth, other.videoWidth)) return false;
        if (!BufferFlags.areEqual(this.videoHeight, other.videoHeight)) return false;
        if (!BufferFlags.areEqual(this.videoBitrate, other.videoBitrate)) return false;
        if (!BufferFlags.areEqual(this.cameraMode, other.cameraMode)) return false;
        if (!BufferFlags.areEqual(this.cameraEnabled, other.cameraEnabled)) return false;
        if (!BufferFlags.areEqual(this.maxFrameRate, other.maxFrameRate)) return false;
        if (!BufferFlags.areEqual(this.minFrameRate, other.minFrameRate)) return false;
        if (!BufferFlags.areEqual(this.audioBitrate, other.audioBitrate)) return false;
        if (!BufferFlags.areEqual(this.audioChannels, other.audioChannels)) return false;
        if (!BufferFlags.areEqual(this.echoCancellation, other.echoCancellation)) return false;
        if (!BufferFlags.areEqual(this.noiseSuppression, other.noiseSuppression)) return false;
        if (!BufferFlags.areEqual(this.audioTrackName, other.audioTrackName)) return false;
        if (!BufferFlags.areEqual(this.videoTrackName, other.videoTrackName)) return false;
        if (!BufferFlags.areEqual(this.screenTrackName, other.screenTrackName)) return false;
        if (!BufferFlags.areEqual(this.streamId, other.streamId)) return false;
        if (!BufferFlags.areEqual(this.label, other.label)) return false;
        if (!BufferFlags.areEqual(this.modeId, other.modeId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash depends on slot position: each field has a fixed index, and the null slots and
        // the final TRUE add fixed values, so reordering or dropping slots changes every hash.
        Object[] objectArray = new Object[34];
        objectArray[0] = this.audioMode;
        objectArray[1] = this.videoMode;
        objectArray[2] = this.audioDeviceId;
        objectArray[3] = this.videoDeviceId;
        objectArray[4] = null;
        objectArray[5] = null;
        objectArray[6] = this.screenShareId;
        objectArray[7] = null;
        objectArray[8] = null;
        objectArray[9] = null;
        // The byte array is hashed by content to agree with the Arrays.equals check in equals.
        objectArray[10] = Arrays.hashCode(this.audioData);
        objectArray[11] = this.videoWidth;
        objectArray[12] = null;
        objectArray[13] = this.videoHeight;
        objectArray[14] = this.videoBitrate;
        objectArray[15] = this.cameraMode;
        objectArray[16] = this.cameraEnabled;
        objectArray[17] = null;
        objectArray[18] = this.maxFrameRate;
        objectArray[19] = this.minFrameRate;
        objectArray[20] = this.audioBitrate;
        objectArray[21] = this.audioChannels;
        objectArray[22] = this.echoCancellation;
        objectArray[23] = this.noiseSuppression;
        objectArray[24] = this.audioTrackName;
        objectArray[25] = this.videoTrackName;
        objectArray[26] = this.screenTrackName;
        objectArray[27] = null;
        objectArray[28] = null;
        objectArray[29] = this.streamId;
        objectArray[30] = null;
        objectArray[31] = this.label;
        objectArray[32] = this.modeId;
        objectArray[33] = Boolean.TRUE;
        return Arrays.hashCode(objectArray);
    }

    static {
        // DEFAULT is assigned first, before the remaining calls in this block run.
        MediaOptionsBuilder builder = new MediaOptionsBuilder();
        DEFAULT = new MediaOptions(builder);
        CollectionFactory.of(0, 1, 2, 3, 4);
        CollectionFactory.of(5, 6, 8, 9, 10);
        CollectionFactory.of(11, 12, 13, 14, 15);
        CollectionFactory.of(16, 17, 18, 19, 20);
        CollectionFactory.of(21, 22, 23, 24, 25);
        CollectionFactory.of(26, 27, 28, 29, 30);
        BufferFlags.keyOf(31);
        BufferFlags.keyOf(32);
        BufferFlags.keyOf(33);
        BufferFlags.keyOf(1000);
    }
}
