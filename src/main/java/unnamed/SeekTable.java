/*
 * Maps between byte positions and media times through two parallel buffers, seeded with one entry
 * that pairs time 0 with the start offset. The constructor also derives a bitrate from the byte
 * span and lastTimeUs. getTimeUs and getSeekPoints look up matching indexes in the two buffers.
 */
package unnamed;

import java.math.RoundingMode;

public final class SeekTable implements TimeSeeker {
   public final ValueBuffer positionsUs;
   public long lastTimeUs;
   public final int bitrate;
   public final long durationUs;
   public final ValueBuffer timesUs;

   /**
    * An unset lastTimeUs, or a computed bitrate outside 1..Int.MAX_VALUE, leaves bitrate at
    * -2147483647.
    */
   public SeekTable(long lastTimeUs, long offset, long duration) {
      this.lastTimeUs = lastTimeUs;
      this.durationUs = duration;
      final ValueBuffer timesUs = new ValueBuffer(3);
      this.timesUs = timesUs;
      final ValueBuffer positionsUs = new ValueBuffer(3);
      this.positionsUs = positionsUs;
      timesUs.addLong(0L);
      positionsUs.addLong(offset);
      int unsetBitrate = -2147483647;
      if (lastTimeUs != MediaTimeConversions.TIME_UNSET) {
         final long durationUs = duration - offset;
         final RoundingMode halfUp = RoundingMode.HALF_UP;

         // Scales the byte span duration minus offset by 8 against lastTimeUs, rounding half up.
         final long calculatedBitrate = BufferFlags.scaleValue(durationUs, 8L, lastTimeUs, halfUp);
         this.bitrate = calculatedBitrate > 0L && calculatedBitrate <= 2147483647L ? (int)calculatedBitrate : unsetBitrate;
      } else {
         this.bitrate = -2147483647;
      }
   }

   @Override
   public final long getTimeUs(final long position) {
      // Reads the time at the index found in positionsUs, so both buffers must stay the same
      // length and in step.
      return this.timesUs.getLong(BufferFlags.binarySearchFloor(this.positionsUs, position));
   }

   public final boolean isNearEnd(final long timeUs) {
      // True when timeUs is under 100000 past the last stored time: a last time of 2000000 and a
      // timeUs of 2050000 give 50000, so true; earlier times are also true.
      return timeUs - this.timesUs.getLong(this.timesUs.length - 1) < 100000L;
   }

   @Override
   public final long getDurationUs() {
      return this.durationUs;
   }

   @Override
   public final boolean isSeekable() {
      return true;
   }

   @Override
   public final SeekPositionPair getSeekPoints(long timeUs) {
      final int index = BufferFlags.binarySearchFloor(this.timesUs, timeUs);
      final long pointTimeUs = this.timesUs.getLong(index);
      final SeekPosition first = new SeekPosition(pointTimeUs, this.positionsUs.getLong(index));
      // An exact hit or the last entry yields the same point twice; otherwise the next entry
      // becomes the second point.
      if (pointTimeUs != timeUs && index != this.timesUs.length - 1) {
         final int nextIndex = index + 1;
         return new SeekPositionPair(first, new SeekPosition(this.timesUs.getLong(nextIndex), this.positionsUs.getLong(nextIndex)));
      }
      return new SeekPositionPair(first, first);
   }

   @Override
   public final int getBitrate() {
      return this.bitrate;
   }

   @Override
   public final long getCurrentTimeUs() {
      return this.lastTimeUs;
   }
}
