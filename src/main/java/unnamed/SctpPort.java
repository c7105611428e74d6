package unnamed;

/** SDP a=sctp-port value (RFC 8841). */
public final class SctpPort extends SdpModel {
   public final long value;

   public SctpPort(long value) {
      this.value = value;
   }
}
