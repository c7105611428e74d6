package unnamed;

/** SDP An a= line that no attribute pattern took, kept verbatim. */
public final class UnknownAttribute extends SdpModel {
   public final String value;

   public UnknownAttribute(String value) {
      this.value = value;
   }

   public static UnknownAttribute of(String value) {
      return new UnknownAttribute(value);
   }
}
