package unnamed;

/** SDP v= protocol version. */
public final class Version extends SdpModel {
   public final long value;

   public Version(long value) {
      this.value = value;
   }
}
