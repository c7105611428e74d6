/*
 * Static helpers that turn enum labels back into int type codes, build small strings and hashes,
 * report a composed message under a tag, and map a storage cipher name to its code and back. The
 * three label parsers share one shape. Each scans candidate codes, compares the label for each
 * code with the input, and passes any failure, checked or not, to rethrow so that it escapes
 * without being declared.
 */
package unnamed;

import com.squareup.wire.internal.Internal;

import java.util.ArrayList;

public abstract class ParsingUtilsKt {
    public static int parseBrightness(String name) {
        try {
            // A candidate other than 1 or 2 reaches throw null, which raises a
            // NullPointerException; the catch below rethrows it like any other failure.
            for (int type : CommonUtils.range(2)) {
                String name2;
                if (type == 1) {
                    name2 = "Brightness.light";
                } else if (type == 2) {
                    name2 = "Brightness.dark";
                } else {
                    throw null;
                }
                if (name2.equals(name)) {
                    return type;
                }
            }
            // NoSuchFieldException is a checked exception, and the catch passes it through rethrow
            // so the method needs no throws clause. A null name never matches and also ends here.
            throw new NoSuchFieldException(CommonUtils.concat("No such Brightness: ", name));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static int parseHapticFeedbackType(String name) {
        try {
            for (int type : CommonUtils.range(8)) {
                String name2 = null;
                switch (type) {
                    case 1:
                        // Code 1 keeps a null label, so a null name returns 1 through the first
                        // check below.
                        break;
                    case 2:
                        name2 = "HapticFeedbackType.lightImpact";
                        break;
                    case 3:
                        name2 = "HapticFeedbackType.mediumImpact";
                        break;
                    case 4:
                        name2 = "HapticFeedbackType.heavyImpact";
                        break;
                    case 5:
                        name2 = "HapticFeedbackType.selectionClick";
                        break;
                    case 6:
                        name2 = "HapticFeedbackType.successNotification";
                        break;
                    case 7:
                        name2 = "HapticFeedbackType.warningNotification";
                        break;
                    case 8:
                        name2 = "HapticFeedbackType.errorNotification";
                        break;
                    default:
                        throw null;
                }
                // Two checks are needed because name2 may be null, and equals is only called on a
                // non-null label. For example, "HapticFeedbackType.heavyImpact" returns 4.
                if (name2 == null && name == null) {
                    return type;
                }
                if (name2 != null && name2.equals(name)) {
                    return type;
                }
            }
            throw new NoSuchFieldException(CommonUtils.concat("No such HapticFeedbackType: ", name));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static int parseSystemSoundType(String name) {
        try {
            // Same scan as parseBrightness over codes 1 to 3; for example, "SystemSoundType.tick"
            // returns 2. The error text says SoundType, not SystemSoundType.
            for (int type : CommonUtils.range(3)) {
                String name2;
                if (type == 1) {
                    name2 = "SystemSoundType.click";
                } else if (type == 2) {
                    name2 = "SystemSoundType.tick";
                } else if (type == 3) {
                    name2 = "SystemSoundType.alert";
                } else {
                    throw null;
                }
                if (name2.equals(name)) {
                    return type;
                }
            }
            throw new NoSuchFieldException(CommonUtils.concat("No such SoundType: ", name));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Adds Boolean.hashCode of the flag (1231 for true, 1237 for false) to base, then multiplies,
     * and int overflow wraps. For example, base 0, multiplier 31 and false give 38347.
     */
    public static int hashCombine(int base, int multiplier, boolean property) {
        return (Boolean.hashCode(property) + base) * multiplier;
    }

    /**
     * Same step using the list's hashCode, which depends on element order.
     */
    public static int hashCombine(ArrayList arrayList, int base, int multiplier) {
        return (arrayList.hashCode() + base) * multiplier;
    }

    public static String concatWithInt(int property, String expected) {
        return new StringBuilder(expected).append(property).toString();
    }

    public static String concatWithThrowable(String valueToAppend, Throwable ex, String reason, String expected) {
        return new StringBuilder(valueToAppend).append(ex).append(reason).append(expected).toString();
    }

    public static String appendLong(StringBuilder stringBuilder, long value, String suffix) {
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static String appendChar(StringBuilder stringBuilder, String text, char c) {
        stringBuilder.append(text);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }

    public static StringBuilder buildWithInt(int property, String prefix, String suffix) {
        return new StringBuilder(prefix).append(property).append(suffix);
    }

    public static StringBuilder build(String format, String value, String suffix) {
        return new StringBuilder(format).append(value).append(suffix);
    }

    public static StringBuilder build(String format, String value, String third, String fourth, String fifth) {
        return new StringBuilder(format).append(value).append(third).append(fourth).append(fifth);
    }

    /**
     * Both report helpers take the tag last but pass it first to ObjectsUtil.report, with the
     * message followed by the number or detail.
     */
    public static void reportWithInt(int i, String message, String tag) {
        ObjectsUtil.report(tag, new StringBuilder(message).append(i).toString());
    }

    public static void report(String msg, String detail, String tag) {
        ObjectsUtil.report(tag, new StringBuilder(msg).append(detail).toString());
    }

    /**
     * The prefix comes first, and only value is passed through Internal.sanitize.
     */
    public static void addConcatenated(String value, String prefix, ArrayList arrayList) {
        arrayList.add(prefix.concat(Internal.sanitize(value)));
    }

    public static void appendDoubles(StringBuilder stringBuilder, Double d, String separator, Double d2, String suffix) {
        stringBuilder.append(d);
        stringBuilder.append(separator);
        stringBuilder.append(d2);
        stringBuilder.append(suffix);
    }

    public static void appendStrings(StringBuilder stringBuilder, String tag, String msg, String third, String fourth) {
        stringBuilder.append(tag);
        stringBuilder.append(msg);
        stringBuilder.append(third);
        stringBuilder.append(fourth);
    }

    /**
     * Inverse of parseStorageCipherAlgorithm: only code 1 has a name, and any other code raises a
     * NullPointerException.
     */
    public static String cipherName(int type) {
        if (type != 1) {
            throw null;
        }
        return "AES_GCM_NoPadding";
    }

    /**
     * The match is exact and case-sensitive. Any other non-null name goes to Errors.fail with the
     * name appended, and 0 is returned only if that call returns.
     */
    public static int parseStorageCipherAlgorithm(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("AES_GCM_NoPadding")) {
            return 1;
        }
        Errors.fail("No enum constant com.it_nomads.fluttersecurestorage.ciphers.StorageCipherAlgorithm.".concat(name));
        return 0;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // The cast is to an erased type parameter, so nothing is checked at runtime and x is
        // thrown as it is. The RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) x;
    }
}
