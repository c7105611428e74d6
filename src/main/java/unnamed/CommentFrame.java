/*
 * Holds an ID3 comment frame's domain, description and text under the fixed id "----", and moves
 * them through a Parcel. The Parcel constructor and writeToParcel must keep the same field order,
 * domain then description then text, or values land in the wrong fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CommentFrame extends Id3Frame {
    /**
     * Parcelable.Creator for this frame type, supplied by ParcelCreator with argument 14.
     */
    public static final Parcelable.Creator<CommentFrame> CREATOR = new ParcelCreator(14);
    public final String description;
    public final String domain;
    public final String text;

    public CommentFrame(Parcel parcel) {
        super("----");
        int i = BufferFlags.SDK_INT;
        // Reads in the order writeToParcel writes; any of the three fields may come back null.
        this.domain = parcel.readString();
        this.description = parcel.readString();
        this.text = parcel.readString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o != null && CommentFrame.class == o.getClass()) {
            CommentFrame commentFrame = (CommentFrame) o;
            // Fields are compared through BufferFlags.areEqual, and the class must match exactly,
            // so only another CommentFrame can be equal.
            return BufferFlags.areEqual(this.description, commentFrame.description) && BufferFlags.areEqual(this.domain, commentFrame.domain) && BufferFlags.areEqual(this.text, commentFrame.text);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.domain;
        // 527 is 17 * 31, and each null field adds 0, so a frame with all three fields null hashes
        // to 527 * 961 = 506447.
        int hashCode = (527 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.description;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.text;
        return hashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // text is left out, so two frames that differ only in text print the same.
        return this.id + ": domain=" + this.domain + ", description=" + this.description;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.domain);
        parcel.writeString(this.description);
        parcel.writeString(this.text);
    }

    /**
     * The arguments map to domain, description and text, in that order.
     */
    public CommentFrame(String str, String str2, String str3) {
        super("----");
        this.domain = str;
        this.description = str2;
        this.text = str3;
    }
}
