package unnamed;

/** SDP a=crypto: tag, crypto suite, key params and session params (RFC 4568). */
public final class Extmap extends SdpModel {
   public final long id;
   public final String suite;
   public final String config;
   public final String sessionConfig;

   public Extmap(long id, String suite, String config, String sessionConfig) {
      this.id = id;
      this.suite = suite;
      this.config = config;
      this.sessionConfig = sessionConfig;
   }
}
