/*
 * Keeps the number as a long, taken as given by the constructor.
 */
package unnamed;

/** SDP a=framerate value. */
public final class Framerate extends SdpModel {
   public final long value;

   public Framerate(long value) {
      this.value = value;
   }
}
