package unnamed;

/** SDP a=imageattr value (RFC 6236). */
public final class ImageAttr extends SdpModel {
   public final String value;

   public ImageAttr(String value) {
      this.value = value;
   }
}
