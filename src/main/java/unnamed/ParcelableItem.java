package unnamed;

import android.os.Parcelable;

/**
 * A metadata entry of a media stream, which can be sent through a Parcel.
 */
public interface ParcelableItem extends Parcelable {
}
