package unnamed;

/** SDP a=ts-refclk value (RFC 7273). */
public final class RtcpRefClock extends SdpModel {
   public final String value;

   public RtcpRefClock(String value) {
      this.value = value;
   }
}
