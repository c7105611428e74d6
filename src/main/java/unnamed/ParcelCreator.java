/*
 * Serves as a Parcelable.Creator for three parcelable entry classes and chooses the class from
 * kind in both createFromParcel and newArray; any kind other than 1 or 4 yields CommentFrame.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds metadata entries from a Parcel, by kind: 1 AitInfo, 4 TableOfContentsFrame, 14
 * CommentFrame. Each reads the fields in the order its writeToParcel writes them.
 */
@SuppressWarnings("unchecked")
public final class ParcelCreator<T> implements Parcelable.Creator<T> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        // The unchecked cast holds only when kind matches the T that the creator is declared for.
        return (T) create(parcel);
    }

    private Object create(Parcel parcel) {
        switch (kind) {
            case 1:
                // The url comes first in the parcel, so it is read into a local before the int,
                // even though the constructor takes the int first.
                String url = parcel.readString();
                return new AitInfo(parcel.readInt(), url);
            case 4:
                return new TableOfContentsFrame(parcel);
            default:
                return new CommentFrame(parcel);
        }
    }

    @Override
    public T[] newArray(int size) {
        return (T[]) createArray(size);
    }

    private Object[] createArray(int size) {
        switch (kind) {
            case 1:
                return new AitInfo[size];
            case 4:
                return new TableOfContentsFrame[size];
            default:
                return new CommentFrame[size];
        }
    }
}
