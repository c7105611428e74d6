package unnamed;

/** SDP a=max-message-size value (RFC 8841). */
public final class MaxMessageSize extends SdpModel {
   public final long value;

   public MaxMessageSize(long value) {
      this.value = value;
   }
}
