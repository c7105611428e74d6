package unnamed;

/** SDP a=ssrc: source id, attribute name and value (RFC 5576). */
public final class Crypto extends SdpModel {
   public final String id;
   public final String attribute;
   public final String value;

   public Crypto(String id, String attribute, String value) {
      this.id = id;
      this.attribute = attribute;
      this.value = value;
   }
}
