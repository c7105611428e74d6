/*
 * Holds one snapshot of the settings a capture runs with and compares it as a value. Equality and
 * hashing cover all five fields. copy builds a new snapshot rather than changing this one. Any
 * field may be null while it is unknown.
 */
package unnamed;

import java.util.Objects;

/**
 * The settings a camera capture actually runs with (deviceName, facingMode, frameRate, height,
 * width, as in a media track's settings); null while unknown.
 */
public final class CaptureSettings {
    public final String deviceName;
    public final FacingMode facingMode;
    public final Double frameRate;
    public final Integer height;
    public final Integer width;

    public CaptureSettings(String deviceName, FacingMode facingMode, Double frameRate, Integer height, Integer width) {
        this.deviceName = deviceName;
        this.facingMode = facingMode;
        this.frameRate = frameRate;
        this.height = height;
        this.width = width;
    }

    /** A copy in which every non-null argument replaces the field; the null ones keep it. */
    public static CaptureSettings copy(CaptureSettings settings, String deviceName, FacingMode facingMode, Double frameRate, Integer height, Integer width, int mask) {
        // Because null means "keep", copy cannot set a field back to null. For example, copy(s,
        // null, null, 30.0, null, null, m) keeps s's name, facing, height and width and sets only
        // frameRate to 30.0.
        return new CaptureSettings(
            deviceName != null ? deviceName : settings.deviceName,
            facingMode != null ? facingMode : settings.facingMode,
            frameRate != null ? frameRate : settings.frameRate,
            height != null ? height : settings.height,
            width != null ? width : settings.width);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof CaptureSettings)) {
            return false;
        }
        CaptureSettings other = (CaptureSettings) obj;
        // Objects.equals counts two nulls as equal, so two snapshots with the same unknown fields
        // match. frameRate compares through Double.equals, so NaN equals NaN and 0.0 differs from
        // -0.0.
        return Objects.equals(deviceName, other.deviceName) && Objects.equals(facingMode, other.facingMode)
            && Objects.equals(frameRate, other.frameRate) && Objects.equals(height, other.height)
            && Objects.equals(width, other.width);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields as equals, which keeps the two consistent. A null field
        // hashes as 0.
        return Objects.hash(deviceName, facingMode, frameRate, height, width);
    }

    @Override
    public String toString() {
        return "CaptureSettings(deviceName=" + deviceName + ", facingMode=" + facingMode + ", frameRate=" + frameRate
            + ", height=" + height + ", width=" + width + ")";
    }
}
