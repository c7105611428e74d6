package unnamed;

/** SDP a=source-filter: mode, network type, address types, destination and source list (RFC 4570). */
public final class RtcpReducedSize extends SdpModel {
   public final String filterMode;
   public final String netType;
   public final String addressTypes;
   public final String destAddress;
   public final String srcList;

   public RtcpReducedSize(String filterMode, String netType, String addressTypes, String destAddress, String srcList) {
      this.filterMode = filterMode;
      this.netType = netType;
      this.addressTypes = addressTypes;
      this.destAddress = destAddress;
      this.srcList = srcList;
   }
}
