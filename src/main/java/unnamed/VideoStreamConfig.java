/*
 * A kotlinx-serializable pair of integers for mobile and desktop. The generated constructor checks
 * a presence mask before storing both values. Value equality and a 31-based hash use both fields.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class VideoStreamConfig {

    public static final VideoStreamConfigCompanion Companion = new VideoStreamConfigCompanion();
    public final int mobile;
    public final int desktop;

    /**
     * Bit 0 of seen marks mobile as present and bit 1 marks desktop as present.
     */
    public VideoStreamConfig(int seen, int mobile, int desktop) {
        // Both fields must have been present in the serialized form
        if (3 != (seen & 3)) {
            // For example, seen = 2 means only desktop is present, and 2 & 3 = 2 triggers the
            // missing-field exception.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, VideoStreamConfigSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.mobile = mobile;
        this.desktop = desktop;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoStreamConfig)) {
            return false;
        }
        VideoStreamConfig videoStreamConfig = (VideoStreamConfig) other;
        return this.mobile == videoStreamConfig.mobile && this.desktop == videoStreamConfig.desktop;
    }

    @Override
    public final int hashCode() {
        // For example, mobile 2 and desktop 3 give 2 × 31 + 3 = 65.
        return (this.mobile * 31) + this.desktop;
    }

    @Override
    public final String toString() {
        return "VideoStreamConfig(mobile=" + this.mobile + ", desktop=" + this.desktop + ")";
    }
}
