package unnamed;

/** SDP a=msid-semantic: semantic and token (empty when absent). */
public final class MidAttribute extends SdpModel {
   public final String semantic;
   public final String token;

   public MidAttribute(String semantic, String token) {
      this.semantic = semantic;
      this.token = token;
   }
}
