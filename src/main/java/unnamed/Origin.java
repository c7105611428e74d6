package unnamed;

/** SDP o= line: username, session id and version, network type, IP version, address. */
public final class Origin extends SdpModel {
   public final String username;
   public final long sessionId;
   public final long sessionVersion;
   public final String netType;
   public final long ipVer;
   public final String address;

   public Origin(String username, long sessionId, long sessionVersion, String netType, long ipVer, String address) {
      this.username = username;
      this.sessionId = sessionId;
      this.sessionVersion = sessionVersion;
      this.netType = netType;
      this.ipVer = ipVer;
      this.address = address;
   }
}
