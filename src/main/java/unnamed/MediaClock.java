package unnamed;

/** SDP a=mediaclk value (RFC 7273). */
public final class MediaClock extends SdpModel {
   public final String value;

   public MediaClock(String value) {
      this.value = value;
   }
}
