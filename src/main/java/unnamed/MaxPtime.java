package unnamed;

/** SDP a=maxptime value in milliseconds. */
public final class MaxPtime extends SdpModel {
   public final long value;

   public MaxPtime(long value) {
      this.value = value;
   }
}
