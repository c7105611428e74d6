/*
 * Computes how many bytes a Java string takes in UTF-8, and keeps a shared encoder that is chosen
 * once when the class loads. The count starts at one byte per char and adds the extra bytes of
 * each non-ASCII char. It throws on a lone surrogate or when the total overflows an int.
 */
package unnamed;

public abstract class Utf8Utils {
    /**
     * Mode 1 is picked only when both UnsafeAccess flags are true and the platform is not Android;
     * otherwise mode 0 is used.
     */
    public static final Operation encoder = UnsafeAccess.memoryAccess && UnsafeAccess.arrayAccess && !Platform.isAndroid() ? new Utf8Processor(1) : new Utf8Processor(0);

    public static int utf8Length(String s) {
        int length = s.length();
        int extra = 0;
        int index;
        // Skip the leading ASCII run
        for (index = 0; index < length && s.charAt(index) < '\u0080'; index++) {}
        int utf8Length = length;
        while (index < length) {
            char charAt = s.charAt(index);
            if (charAt < '\u0800') {
                // (127 - c) >>> 31 is 1 for c of 128 or more and 0 below, which adds the second
                // byte of a two-byte char without a branch; for 'é' (233), 127 - 233 = -106, and
                // the shift gives 1.
                utf8Length += 127 - charAt >>> 31;
                index++;
                continue;
            }
            // From the first char at or above U+0800, the rest of the string is counted here in
            // one pass, and then the outer loop exits.
            int length1 = s.length();
            for (; index < length1; index++) {
                char charAt1 = s.charAt(index);
                if (charAt1 < '\u0800') {
                    extra += 127 - charAt1 >>> 31;
                } else {
                    // A three-byte char adds 2 to its one counted char; a surrogate pair adds 2 to
                    // its two counted chars, giving 4 bytes.
                    extra += 2;
                    // Surrogates must form a valid pair
                    if ('\ud800' <= charAt1 && charAt1 <= '\udfff') {
                        // codePointAt returns the lone char when no valid pair starts here, so a
                        // value below 65536 means an unpaired high or low surrogate.
                        if (Character.codePointAt(s, index) < 65536) {
                            throw new UnpairedSurrogateException(index, length1);
                        }
                        // Skips the low half of the pair so it is not counted again.
                        index++;
                    }
                }
            }
            utf8Length += extra;
            break;
        }
        // A total past Integer.MAX_VALUE wraps negative and drops below length; adding 2^32 puts
        // the real count in the message.
        if (utf8Length < length) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (utf8Length + 4294967296L));
        }
        return utf8Length;
    }
}
