/*
 * Holds the video, audio and screenshare media settings of a participant preset as an immutable
 * kotlinx-serialization value. The constructor takes the plugin's seen-field bitmask and requires
 * bits 0 to 2 to be set. equals compares the three settings, hashCode mixes each setting's value
 * field, and toString lists all three.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ParticipantMediaPreset {
    public static final ParticipantMediaPresetCompanion Companion = new ParticipantMediaPresetCompanion();
    public final MediaPresetSetting video;
    public final MediaPresetSetting audio;
    public final MediaPresetSetting screenshare;

    public ParticipantMediaPreset(int $seen1, MediaPresetSetting video, MediaPresetSetting audio, MediaPresetSetting screenshare) {
        // all three fields are required
        if (7 != ($seen1 & 7)) {
            // Example: $seen1 of 5 (binary 101) masks to 5, not 7, so the missing audio field is
            // reported. throwMissingFieldException throws, and the throw null after it only marks
            // the path as ending.
            PluginExceptionsKt.throwMissingFieldException($seen1, 7, ParticipantMediaPresetSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.video = video;
            this.audio = audio;
            this.screenshare = screenshare;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ParticipantMediaPreset)) {
            return false;
        } else {
            ParticipantMediaPreset preset = (ParticipantMediaPreset)other;
            if (!ObjectsUtil.areEqual(this.video, preset.video)) {
                return false;
            } else if (!ObjectsUtil.areEqual(this.audio, preset.audio)) {
                return false;
            } else {
                return ObjectsUtil.areEqual(this.screenshare, preset.screenshare);
            }
        }
    }

    @Override
    public final int hashCode() {
        // video and screenshare, and their value fields, must be non-null here, or this throws
        // NullPointerException.
        int result = this.video.value.hashCode() * 31;
        int combined = HashUtil.combineHash(this.audio.value, result, 31);
        return this.screenshare.value.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "ParticipantMediaPreset(video=" + this.video + ", audio=" + this.audio + ", screenshare=" + this.screenshare + ')';
    }
}
