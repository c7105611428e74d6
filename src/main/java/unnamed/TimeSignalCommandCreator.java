/*
 * Recreates TimeSignalCommand objects from parcels and allocates arrays of them for the Parcelable
 * machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a TimeSignalCommand (kind 12) from a Parcel: ptsTime, then playbackPositionUs.
 */
public final class TimeSignalCommandCreator implements Parcelable.Creator<TimeSignalCommand> {
    public final int kind;

    public TimeSignalCommandCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public TimeSignalCommand createFromParcel(Parcel parcel) {
        // The two longs must be read in the order they were written; swapping them would swap
        // ptsTime and playbackPositionUs.
        long ptsTime = parcel.readLong();
        return new TimeSignalCommand(ptsTime, parcel.readLong());
    }

    @Override
    public TimeSignalCommand[] newArray(int size) {
        return new TimeSignalCommand[size];
    }
}
