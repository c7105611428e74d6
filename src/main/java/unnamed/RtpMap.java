/*
 * Holds a parsed trr-int feedback line: its payload ("*" or a number) and its interval.
 */
package unnamed;

/** SDP a=rtcp-fb:<payload> trr-int <value> (RFC 4585). */
public final class RtpMap extends SdpModel {
   public final long value;
   public final String payload;

   public RtpMap(long value, String payload) {
      this.value = value;
      this.payload = payload;
   }
}
