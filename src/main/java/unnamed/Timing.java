package unnamed;

/** SDP t= start and stop times. */
public final class Timing extends SdpModel {
   public final long startTime;
   public final long stopTime;

   public Timing(long startTime, long stopTime) {
      this.startTime = startTime;
      this.stopTime = stopTime;
   }
}
