package unnamed;

/** SDP a=group: semantics and identification tags (RFC 5888). */
public final class Rid extends SdpModel {
   public final String type;
   public final String mids;

   public Rid(String type, String mids) {
      this.type = type;
      this.mids = mids;
   }
}
