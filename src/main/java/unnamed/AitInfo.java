/*
 * Parcelable value pairing an integer control code with a URL, with a readable toString. Instances
 * are written to a Parcel here and rebuilt by the shared CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AitInfo implements ParcelableItem {
    public static final Parcelable.Creator<AitInfo> CREATOR = new ParcelCreator(1);
    public final int controlCode;
    public final String url;

    public AitInfo(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return ToStringHelper.finish(new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url="), this.url, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The URL is written before the control code, and anything reading the parcel back must
        // read the two values in this same order.
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }
}
