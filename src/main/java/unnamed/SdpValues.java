package unnamed;

/** Conversions of optional SDP groups, which an SdpPattern reports as "" when absent. */
public final class SdpValues {
   private SdpValues() {
   }

   public static String emptyToNull(String value) {
      return value == null || value.isEmpty() ? null : value;
   }

   /** The group as a number, or null when it is absent. */
   public static Long parseFlag(String value) {
      return value == null || value.isEmpty() ? null : Long.valueOf(value);
   }

   public static String optionalString(String value) {
      return emptyToNull(value);
   }

   public static Long optionalLong(String value) {
      return parseFlag(value);
   }

   public static Long toNumberOrNull(String value) {
      return parseFlag(value);
   }
}
