/*
 * Immutable video dimensions with unapplied rotation degrees and a pixel width-to-height ratio.
 * DEFAULT is 0 by 0, with no rotation and a ratio of 1.0.
 */
package unnamed;

public final class VideoSize {
    public static final VideoSize DEFAULT;
    public final int height;
    public final float pixelWidthHeightRatio;
    public final int unappliedRotationDegrees;
    public final int width;

    static {
        DEFAULT = new VideoSize(0, 0, 0, 1.0f);
        // The static block also calls BufferFlags.toFieldKey for 0 through 3 and keeps none of the
        // results.
        BufferFlags.toFieldKey(0);
        BufferFlags.toFieldKey(1);
        BufferFlags.toFieldKey(2);
        BufferFlags.toFieldKey(3);
    }

    public VideoSize(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.unappliedRotationDegrees = unappliedRotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoSize)) {
            return false;
        }
        VideoSize videoSize = (VideoSize) obj;
        // Ratios are compared with float ==, so an instance whose ratio is NaN equals no other
        // instance.
        if (this.width == videoSize.width && this.height == videoSize.height && this.unappliedRotationDegrees == videoSize.unappliedRotationDegrees && this.pixelWidthHeightRatio == videoSize.pixelWidthHeightRatio) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // For DEFAULT: 217 * 31 = 6727, then 208537, then 6464647, plus the raw bits of 1.0f
        // (1065353216), which gives 1071817863.
        return Float.floatToRawIntBits(this.pixelWidthHeightRatio) + ((((((217 + this.width) * 31) + this.height) * 31) + this.unappliedRotationDegrees) * 31);
    }
}
