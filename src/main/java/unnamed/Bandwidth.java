package unnamed;

/** SDP b= bandwidth type (AS, TIAS, CT, RR, RS) and value. */
public final class Bandwidth extends SdpModel {
   public final String type;
   public final String value;

   public Bandwidth(String type, String value) {
      this.type = type;
      this.value = value;
   }
}
