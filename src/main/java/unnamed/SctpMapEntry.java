package unnamed;

/** SDP a=rid: id, direction and restrictions (RFC 8851). */
public final class SctpMapEntry extends SdpModel {
   public final String id;
   public final String direction;
   public final String params;

   public SctpMapEntry(String id, String direction, String params) {
      this.id = id;
      this.direction = direction;
      this.params = params;
   }
}
