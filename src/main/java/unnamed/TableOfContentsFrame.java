/*
 * ID3 "CTOC" frame that holds an element id, root and ordered flags, child element ids and nested
 * frames. It is written to and read from an Android Parcel, and the Parcel constructor must read
 * the fields in exactly the order writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TableOfContentsFrame extends Id3Frame {

    public static final Parcelable.Creator<TableOfContentsFrame> CREATOR = new ParcelCreator(4);
    public final String elementId;
    public final boolean isRoot;
    public final boolean isOrdered;
    public final String[] childElementIds;
    public final Id3Frame[] subFrames;

    /**
     * Reads in writeToParcel's order: element id, two flag bytes (non-zero means true), child id
     * array, then a count followed by that many nested frames.
     */
    public TableOfContentsFrame(Parcel parcel) {
        super("CTOC");
        String elementId = parcel.readString();
        int sdkInt = BufferFlags.SDK_INT;
        this.elementId = elementId;
        this.isRoot = parcel.readByte() != 0;
        this.isOrdered = parcel.readByte() != 0;
        this.childElementIds = parcel.createStringArray();
        int count = parcel.readInt();
        this.subFrames = new Id3Frame[count];
        for (var index = 0; index < count; index = index + 1) {
            this.subFrames[index] = (Id3Frame) parcel.readParcelable(Id3Frame.class.getClassLoader());
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (TableOfContentsFrame.class != other.getClass()) {
            return false;
        }
        var tableOfContentsFrame = (TableOfContentsFrame) other;
        // Requires an exact class match, then compares field by field, with both arrays compared
        // element by element.
        return this.isRoot == tableOfContentsFrame.isRoot && this.isOrdered == tableOfContentsFrame.isOrdered && BufferFlags.areEqual(this.elementId, tableOfContentsFrame.elementId) && Arrays.equals(this.childElementIds, tableOfContentsFrame.childElementIds) && Arrays.equals(this.subFrames, tableOfContentsFrame.subFrames);
    }

    public final int hashCode() {
        // Uses only the flags and elementId, which equal frames share, so it agrees with equals.
        // For example, isRoot true, isOrdered false and a null elementId give (528 * 31 + 0) * 31
        // + 0 = 507408.
        return ((((((this.isRoot ? 1 : 0) + 527) * 31) + (this.isOrdered ? 1 : 0)) * 31) + (this.elementId != null ? this.elementId.hashCode() : 0));
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.elementId);
        dest.writeByte(this.isRoot ? (byte)1 : (byte)0);
        dest.writeByte(this.isOrdered ? (byte)1 : (byte)0);
        dest.writeStringArray(this.childElementIds);
        Id3Frame[] frames = this.subFrames;
        // The Parcel constructor uses this count to size subFrames.
        dest.writeInt(frames.length);
        for (var id3Frame : frames) {
            dest.writeParcelable(id3Frame, 0);
        }
    }

    /**
     * The arrays are stored as passed, not copied.
     */
    public TableOfContentsFrame(String elementId, boolean isRoot, boolean isOrdered, String[] childElementIds, Id3Frame[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isRoot = isRoot;
        this.isOrdered = isOrdered;
        this.childElementIds = childElementIds;
        this.subFrames = subFrames;
    }
}
