/*
 * Keeps the value as one string, with no parts split out.
 */
package unnamed;

/** SDP a=sctpmap value. */
public final class SctpMap extends SdpModel {
   public final String value;

   public SctpMap(String value) {
      this.value = value;
   }
}
