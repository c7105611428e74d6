package unnamed;

/** SDP a=rtcp: port, and optionally network type, IP version and address (RFC 3605). */
public final class BundleGroup extends SdpModel {
   public final long port;
   public final String netType;
   public final Long ipVer;
   public final String address;

   public BundleGroup(long port, String netType, Long ipVer, String address) {
      this.port = port;
      this.netType = netType;
      this.ipVer = ipVer;
      this.address = address;
   }
}
