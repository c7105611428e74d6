package unnamed;

/** SDP a=rtcp-fb: payload (or *), feedback type and subtype (RFC 4585). */
public final class Fmtp extends SdpModel {
   public final String payload;
   public final String type;
   public final String subtype;

   public Fmtp(String payload, String type, String subtype) {
      this.payload = payload;
      this.type = type;
      this.subtype = subtype;
   }
}
