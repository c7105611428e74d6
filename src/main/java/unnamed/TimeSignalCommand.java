/*
 * Holds a time-signal splice command's PTS time and playback position, and writes both to a
 * Parcel. parsePtsTime reads a PTS value from data and returns TIME_UNSET when the flag's high bit
 * is clear.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeSignalCommand extends SpliceCommand {
    public static final Parcelable.Creator<TimeSignalCommand> CREATOR = new TimeSignalCommandCreator(12);
    public final long ptsTime;
    public final long playbackPositionUs;

    public TimeSignalCommand(long ptsTime, long playbackPositionUs) {
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder("SCTE-35 TimeSignalCommand { ptsTime=")).append(this.ptsTime).append(", playbackPositionUs= ");
        return ParsingUtilsKt.appendLong(builder, this.playbackPositionUs, " }");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two longs must be read back from the parcel in this same order.
        dest.writeLong(this.ptsTime);
        dest.writeLong(this.playbackPositionUs);
    }

    public static final long parsePtsTime(long ptsAdjustment, ByteArrayHolder data) {
        long flags = data.readFlags();
        // high bit set: a 33-bit time follows, wrapped after adding the adjustment
        if ((0x80L & flags) != 0L) {
            // Example: with flag bit 0 set, a timestamp read of 0xFFFFFFFF and an adjustment of 1,
            // the sum is 0x1FFFFFFFF + 1 = 0x200000000, which the mask brings back to 0.
            return 0x1ffffffffL & ((flags & 1L) << 32 | data.readTimestamp()) + ptsAdjustment;
        } else {
            return MediaTimeConversions.TIME_UNSET;
        }
    }
}
