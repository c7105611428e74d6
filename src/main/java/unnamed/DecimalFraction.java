/*
 * Fixed-point decimal kept as an int unscaled value plus a count of fraction digits, so (125, 2)
 * stands for 1.25. Comparison and equality first rescale both operands to the larger digit count
 * through valueAtScale, then compare the ints, so (15, 1) equals (150, 2). Hashing throws, so
 * instances can't be used as hash keys.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DecimalFraction implements Comparable {
   public final int unscaled;
   public final int digits;

   public DecimalFraction(int unscaled, int digits) {
      super();
      this.unscaled = unscaled;
      this.digits = digits;
      // Negative digit counts are rejected here, so valueAtScale and toString can index the power
      // table by digits.
      if (this.digits < 0) {
         Validator.fail(ParsingUtilsKt.concatWithInt(this.digits, "Digits must be non-negative, but was "));
         throw null;
      }
   }

   /**
    * Rescales to the given digit count: (125, 2) at scale 3 gives 1250, and at scale 1 gives 12,
    * because scaling down uses truncating int division.
    */
   public final int valueAtScale(int scale) {
      int[] powers = DecimalConstants.POWERS_OF_TEN;
      int m = unscaled, n = digits;
      if (scale == n) {
         return m;
      }

      if (scale > n) {
         return m * powers[scale - n];
      }

      return m / powers[n - scale];
   }

   @Override
   public final int compareTo(Object a) {
      DecimalFraction item = (DecimalFraction) a;
      // For 1.5 as (15, 1) against 1.25 as (125, 2), both go to scale 2, so 150 is compared with
      // 125 and the result is positive.
      int common_power = Math.max(digits, item.digits);
      return Intrinsics.compare(valueAtScale(common_power), item.valueAtScale(common_power));
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj instanceof DecimalFraction) {
         DecimalFraction c = (DecimalFraction) obj;
         int common_power = Math.max(this.digits, c.digits);
         if (Intrinsics.compare(valueAtScale(common_power), c.valueAtScale(common_power)) == 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      throw new UnsupportedOperationException("DecimalFraction is not supposed to be used as a hash key");
   }

   @Override
   public final String toString() {
      // For (105, 2), abbr is 100, so the integer part is 1; 5 + 100 = 105 then loses its leading
      // 1, giving "1.05".
      int abbr = DecimalConstants.POWERS_OF_TEN[digits];
      // Adding the power keeps the fraction's leading zeros; its leading "1" is then dropped
      return unscaled / abbr + "." + StringsKt.removePrefix(String.valueOf(unscaled % abbr + abbr), "1");
   }
}
