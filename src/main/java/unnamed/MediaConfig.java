/*
 * Serializable pair of MediaStreamConfig values, one for video and one for screenshare. A
 * companion object is attached, and the constructor takes a presence bitmask alongside the values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class MediaConfig {
    public static final MediaConfigCompanion Companion = new MediaConfigCompanion();

    public final MediaStreamConfig video;

    public final MediaStreamConfig screenshare;

    public MediaConfig(int flags, MediaStreamConfig video, MediaStreamConfig screenshare) {
        // Both bits 0 and 1 of flags must be set, one per field; otherwise throwMissingFieldException is called and null
        // is thrown.
        if (3 == (flags & 3)) {
            this.video = video;
            this.screenshare = screenshare;
        } else {
            PluginExceptionsKt.throwMissingFieldException(flags, 3, MediaConfigSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaConfig)) {
            return false;
        }
        MediaConfig mediaConfig = (MediaConfig) obj;
        // Both fields are compared null-safely, with video checked first.
        return Intrinsics.areEqual(this.video, mediaConfig.video) && Intrinsics.areEqual(this.screenshare, mediaConfig.screenshare);
    }

    @Override
    public int hashCode() {
        // The hash is video * 31 + screenshare, so both fields must be non-null here even though
        // equals tolerates null.
        return this.screenshare.hashCode() + (this.video.hashCode() * 31);
    }

    @Override
    public String toString() {
        // For example, this produces "MediaConfig(video=…, screenshare=…)" using each config's own
        // toString.
        return "MediaConfig(video=" + this.video + ", screenshare=" + this.screenshare + ')';
    }
}
