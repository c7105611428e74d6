/*
 * Parses base-10 strings into Integer or Long. It returns null instead of throwing for empty
 * input, a lone sign, any non-digit character or a value out of range, while throwInvalidFormat
 * builds the exception message for callers that want to fail. Both parsers accumulate digits as a
 * negative total against a negative limit, then negate the total unless a minus sign was seen.
 */
package unnamed;

import kotlin.text.CharsKt;

public abstract class NumberParsers extends DoubleParser {
    public static final void throwInvalidFormat(String message) {
        throw new NumberFormatException("Invalid number format: '" + message + '\'');
    }

    // Digits are accumulated as a negative value so that the minimum value can be represented.
    public static Integer parseIntOrNull(String str) {
        int negated;
        // Throws NullPointerException when str is null, before any length check.
        str.getClass();
        CharsKt.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char firstChar = str.charAt(0);
        int result = 0;
        // This is -Integer.MAX_VALUE for unsigned or '+' input, and it is widened to
        // Integer.MIN_VALUE after a '-' sign.
        int limit = -2147483647;
        boolean negative = false;
        int index = 1;
        // A first character at or above code 48 ('0') starts the digits; anything lower must be
        // '+' or '-' followed by at least one more character.
        if (ObjectsUtil.compare(firstChar, 48) >= 0) {
            index = 0;
        } else {
            if (length == 1) {
                return null;
            }
            if (firstChar != '+') {
                if (firstChar != '-') {
                    return null;
                }
                limit = Integer.MIN_VALUE;
                negative = true;
            }
        }
        int limitBeforeMultiply = -59652323;
        while (index < length) {
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            // The starting bound is only a first check. Once it is passed it is replaced by limit
            // / 10, and passing that second bound means the next multiply would overflow.
            if (result < limitBeforeMultiply) {
                if (limitBeforeMultiply != -59652323) {
                    return null;
                }
                limitBeforeMultiply = limit / 10;
                if (result < limitBeforeMultiply) {
                    return null;
                }
            }
            result *= 10;
            // For "2147483648" the last step gives -2147483640, which is below limit + digit =
            // -2147483639, so null is returned; with a leading '-' the limit is one lower and the
            // value fits as Integer.MIN_VALUE.
            if (result < limit + digit) {
                return null;
            }
            result -= digit;
            index++;
        }
        if (negative) {
            return Integer.valueOf(result);
        }
        negated = -result;
        return Integer.valueOf(negated);
    }

    // Digits are accumulated as a negative value so that the minimum value can be represented.
    public static Long parseLongOrNull(String str) {
        int index;
        boolean negative;
        str.getClass();
        CharsKt.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char firstChar = str.charAt(0);
        long limit = -9223372036854775807L;
        if (ObjectsUtil.compare(firstChar, 48) >= 0) {
            index = 0;
            negative = false;
        } else {
            if (length == 1) {
                return null;
            }
            if (firstChar == '+') {
                negative = false;
                index = 1;
            } else {
                if (firstChar != '-') {
                    return null;
                }
                index = 1;
                limit = Long.MIN_VALUE;
                negative = true;
            }
        }
        long result = 0;
        long limitBeforeMultiply = -256204778801521550L;
        while (index < length) {
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMultiply) {
                if (limitBeforeMultiply != -256204778801521550L) {
                    return null;
                }
                // Same bound handling as parseIntOrNull, using the Long limits.
                limitBeforeMultiply = limit / 10;
                if (result < limitBeforeMultiply) {
                    return null;
                }
            }
            long multiplied = result * 10;
            long digitValue = digit;
            if (multiplied < limit + digitValue) {
                return null;
            }
            result = multiplied - digitValue;
            index++;
        }
        return negative ? Long.valueOf(result) : Long.valueOf(-result);
    }
}
