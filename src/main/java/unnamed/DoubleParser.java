/*
 * Checks a string against floating-point literal syntax before parsing it, so parseDoubleOrNull
 * can return null for malformed text without relying on an exception. isFloatingLiteral moves a
 * start index forward across the sign, digits, point and exponent. It uses -1 as a rejection
 * marker and an inclusive end index that has been trimmed of whitespace.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class DoubleParser extends StringConversions {

    /**
     * Checks whether the string is a decimal or hexadecimal floating-point literal,
     * optionally surrounded by whitespace, that Double.parseDouble accepts.
     */
    public static final boolean isFloatingLiteral(String str) {
        // end is the last index, inclusive. An empty string gives -1, so the whitespace loop is
        // skipped, start 0 exceeds end, and the method returns false.
        int end = str.length() - 1;
        int start;
        // skip leading whitespace
        for (start = 0; start <= end && str.charAt(start) <= ' '; start++) {
        }
        if (start > end) {
            return false;
        }
        // skip trailing whitespace
        for (; end > start && str.charAt(end) <= ' '; end--) {
        }
        if (str.charAt(start) == '+' || str.charAt(start) == '-') {
            start++;
        }
        if (start > end) {
            return false;
        }
        boolean isHex;
        if (str.charAt(start) == '0') {
            int next = start + 1;
            if (next > end) {
                return true;
            }
            // OR-ing 0x20 lowercases an ASCII letter, so 120 matches both 'x' and 'X'. The same
            // trick handles the exponent and suffix letters further down.
            if ((str.charAt(next) | 0x20) == 120) {
                start += 2;
                int digitsEnd;
                for (digitsEnd = start; digitsEnd <= end; digitsEnd++) {
                    char charAt = str.charAt(digitsEnd);
                    // Masking c - 48 to 16 bits makes characters below '0' wrap to large values,
                    // so one comparison tests for '0' to '9'. The second test does the same for
                    // 'a' to 'f' after lowercasing.
                    if ((charAt - 48 & 0xffff) >= 10 && ((charAt | 0x20) - 97 & 0xffff) >= 6) {
                        break;
                    }
                }
                boolean hasIntegerDigits = start != digitsEnd;
                if (digitsEnd <= end) {
                    boolean hasFractionDigits;
                    if (str.charAt(digitsEnd) == '.') {
                        digitsEnd++;
                        int fractionEnd;
                        for (fractionEnd = digitsEnd; fractionEnd <= end; fractionEnd++) {
                            char charAt = str.charAt(fractionEnd);
                            if ((charAt - 48 & 0xffff) >= 10 && ((charAt | 0x20) - 97 & 0xffff) >= 6) {
                                break;
                            }
                        }
                        hasFractionDigits = digitsEnd != fractionEnd;
                        digitsEnd = fractionEnd;
                    } else {
                        hasFractionDigits = false;
                    }
                    // At least one hex digit must appear on either side of the point, so "0x.p1"
                    // is rejected while "0x.8p1" passes.
                    if (hasIntegerDigits || hasFractionDigits) {
                        start = digitsEnd;
                    } else {
                        start = -1;
                    }
                } else {
                    start = -1;
                }
                // a hexadecimal literal needs a binary exponent
                if (start == -1 || start > end) {
                    return false;
                }
                isHex = true;
            } else {
                // A leading zero not followed by x, as in "0.5", falls through with start still on
                // the zero, so the decimal scan below reads it again.
                isHex = false;
            }
        } else {
            isHex = false;
        }
        if (!isHex) {
            int digitsEnd;
            for (digitsEnd = start; digitsEnd <= end && (str.charAt(digitsEnd) - 48 & 0xffff) < 10; digitsEnd++) {
            }
            boolean hasIntegerDigits = start != digitsEnd;
            if (digitsEnd > end) {
                start = digitsEnd;
            } else {
                boolean hasFractionDigits;
                if (str.charAt(digitsEnd) == '.') {
                    digitsEnd++;
                    for (start = digitsEnd; start <= end && (str.charAt(start) - 48 & 0xffff) < 10; start++) {
                    }
                    hasFractionDigits = digitsEnd != start;
                } else {
                    start = digitsEnd;
                    hasFractionDigits = false;
                }
                if (!hasIntegerDigits && !hasFractionDigits) {
                    // no digits at all: only NaN or Infinity are accepted
                    String special;
                    // Three characters from start fit "NaN" and eight fit "Infinity". For
                    // "-Infinity", start is 1 and end is 8, which is 1 + 7. The name must then sit
                    // exactly at start, with matching case.
                    if (end == start + 2) {
                        special = "NaN";
                    } else if (end == start + 7) {
                        special = "Infinity";
                    } else {
                        special = null;
                    }
                    if (special == null || StringsKt.indexOf(str, special, start, false) != start) {
                        start = -1;
                    } else {
                        start = end + 1;
                    }
                }
            }
            if (start == -1) {
                return false;
            }
            if (start > end) {
                return true;
            }
        }
        int next = start + 1;
        int marker = str.charAt(start) | 0x20;
        // After the mantissa, 101 ('e') must follow a decimal literal and 112 ('p') a hexadecimal
        // one. Otherwise only a decimal literal ending in a single 'f' or 'd', as in "1.5f", is
        // accepted.
        if (marker != (isHex ? 112 : 101)) {
            return !isHex && (marker == 102 || marker == 100) && next > end;
        }
        if (next > end) {
            return false;
        }
        if (str.charAt(next) == '+' || str.charAt(next) == '-') {
            next = start + 2;
            if (next > end) {
                return false;
            }
        }
        int exponentStart = next;
        for (; next <= end && (str.charAt(next) - 48 & 0xffff) < 10; next++) {
        }
        // An exponent needs at least one digit, so "1ex" is rejected here, while "1e" and "1e+"
        // have already failed above.
        if (next == exponentStart) {
            return false;
        }
        if (next > end) {
            return true;
        }
        // Exactly one character may follow the exponent digits, and it must be an 'f' or 'd'
        // suffix, as in "2e3d".
        if (next == end) {
            int suffix = str.charAt(next) | 0x20;
            return suffix == 102 || suffix == 100;
        }
        return false;
    }

    public static Double parseDoubleOrNull(String str) {
        try {
            if (isFloatingLiteral(str)) {
                // The catch still guards parseDouble in case it rejects text that passed this
                // check.
                return Double.valueOf(Double.parseDouble(str));
            }
            return null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
