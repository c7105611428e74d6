package unnamed;

/** SDP a=ptime value in milliseconds. */
public final class Ptime extends SdpModel {
   public final long value;

   public Ptime(long value) {
      this.value = value;
   }
}
