package unnamed;

/** SDP a=floorid: floor id and media stream (RFC 4583). */
public final class SsrcGroupsExtra extends SdpModel {
   public final String id;
   public final String mStream;

   public SsrcGroupsExtra(String id, String mStream) {
      this.id = id;
      this.mStream = mStream;
   }
}
