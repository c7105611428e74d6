/*
 * Validates a digit string against optional length bounds, parses it as an int, applies an
 * optional sign flip and stores it on a target through a FieldSetter, reporting a conflicting
 * earlier value as an error.
 */
package unnamed;

public final class IndexedValueRule extends NumberRule {
   public final Integer maxLength;
   public final Integer minLength;
   public final boolean negate;
   public final FieldSetter valueGetter;

   /**
    * Equal bounds fix the length, which must be one that IntRangeSpan(1, 9, 1) contains or
    * construction fails; two null bounds also count as equal and skip the check.
    */
   public IndexedValueRule(Integer minLength, Integer maxLength, FieldSetter valueGetter, String fieldName, boolean negate) {
      // a fixed length is only known when both bounds agree
      super(ObjectsUtil.areEqual(minLength, maxLength) ? minLength : null, fieldName);
      Integer length;
      if (ObjectsUtil.areEqual(minLength, maxLength)) {
         length = minLength;
      } else {
         length = null;
      }

      this.minLength = minLength;
      this.maxLength = maxLength;
      this.valueGetter = valueGetter;
      this.negate = negate;
      if (length != null && !(new IntRangeSpan(1, 9, 1)).contains(length)) {
         StringBuilder message = new StringBuilder("Invalid length for field ");
         message.append(fieldName);
         message.append(": ");
         message.append(length);
         throw new IllegalArgumentException(message.toString().toString());
      }
   }

   /**
    * Checks the maximum length first, then the minimum, then the number: bounds 2..4 reject
    * "12345" with DigitCountError(4, 2) and, with negate set, accept "07" as -7.
    */
   @Override
   public final ValidationError validate(Object target, String input) {
      Integer bound = this.maxLength;
      if (bound != null && input.length() > bound.intValue()) {
         return new DigitCountError(bound.intValue(), 2);
      } else {
         bound = this.minLength;
         if (bound != null && input.length() < bound.intValue()) {
            return new DigitCountError(bound.intValue(), 1);
         } else {
            Integer parsed = NumberParsers.parseIntOrNull(input);
            if (parsed == null) {
               return CommonErrors.INVALID_NUMBER;
            }

            int value = parsed;
            Integer signed = this.negate ? -value : value;
            Object conflicting = this.valueGetter.assign(target, signed);
            if (conflicting == null) {
               return null;
            }

            return new OverwriteViolation(conflicting);
         }
      }
   }
}
