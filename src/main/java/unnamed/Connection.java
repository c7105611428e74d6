package unnamed;

/** SDP c= line: IP version and connection address ("IN IP4 0.0.0.0"). */
public final class Connection extends SdpModel {
   public final long version;
   public final String ip;

   public Connection(long version, String ip) {
      this.version = version;
      this.ip = ip;
   }
}
