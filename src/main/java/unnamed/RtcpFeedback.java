package unnamed;

/** SDP a=extmap: id, direction, encrypt uri, extension uri and attributes (RFC 8285). */
public final class RtcpFeedback extends SdpModel {
   public final long value;
   public final String direction;
   public final String encryptUri;
   public final String uri;
   public final String config;

   public RtcpFeedback(long value, String direction, String encryptUri, String uri, String config) {
      this.value = value;
      this.direction = direction;
      this.encryptUri = encryptUri;
      this.uri = uri;
      this.config = config;
   }
}
