package unnamed;

/** SDP a=fingerprint: hash function and fingerprint (RFC 8122). */
public final class IceOptions extends SdpModel {
   public final String type;
   public final String hash;

   public IceOptions(String type, String hash) {
      this.type = type;
      this.hash = hash;
   }
}
