package unnamed;

/** SDP a=ssrc-group: semantics and the ssrc list (RFC 5576). */
public final class Msid extends SdpModel {
   public final String semantics;
   public final String ssrcs;

   public Msid(String semantics, String ssrcs) {
      this.semantics = semantics;
      this.ssrcs = ssrcs;
   }
}
