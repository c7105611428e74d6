package unnamed;

import java.util.ArrayList;

/**
 * Shared steps of the generated messages' hashCode and toString.
 */
public final class HashUtil {
    private HashUtil() {
    }

    /**
     * One hash step for a non-null field: (hash + value.hashCode()) * multiplier.
     */
    public static int combineHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /**
     * combineHash under the names other callers use.
     */
    public static int b(Object value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }

    public static int addStringHash(Object value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }

    /**
     * Adds "prefix" followed by the value's text to a toString part list.
     */
    public static void addEntry(String prefix, Object value, ArrayList parts) {
        parts.add(prefix + value);
    }

    /**
     * The text of a one-field toString: prefix, value, suffix.
     */
    public static String format(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * The text of an index check failure: prefix, index, middle, size ("index: 3, size: 2").
     */
    public static String indexMessage(int index, int size, String prefix, String middle) {
        return prefix + index + middle + size;
    }

    /**
     * Joins the two texts; a null one is written as "null".
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Appends first and second to the builder and returns its whole text.
     */
    public static String appendWith(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    /**
     * The hash step of combineHash, for a list field.
     */
    public static int hashCombine(ArrayList list, int hash, int multiplier) {
        return combineHash(list, hash, multiplier);
    }

    /** combineHash under the name the participant models call. */
    public static int mixHash(Object value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }

    /** combineHash under the name the plugin events call. */
    public static int combine(Object value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }

    /** appendWith under the name the participant models call. */
    public static String appendAndBuild(StringBuilder sb, String first, String second) {
        return appendWith(sb, first, second);
    }

    /** appendWith under the name the plugin events call. */
    public static String withSuffix(StringBuilder sb, String first, String second) {
        return appendWith(sb, first, second);
    }

    /**
     * Joins the three texts; a null one is written as "null".
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** The five parts of a toString joined in order. */
    public static String concatFields(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /**
     * The hash step of combineHash, for a list field.
     */
    public static int hashStep(java.util.List list, int hash, int multiplier) {
        return combineHash(list, hash, multiplier);
    }

    /**
     * The index of an audio router's state code in AudioSwitchStateMap.VALUES.
     */
    public static int ordinalOf(int state) {
        return state;
    }

    /**
     * The branch of stop() that an audio router's state code takes (AudioSwitchStateMap.STOP).
     */
    public static int stateOf(int state) {
        return AudioSwitchStateMap.STOP[state];
    }

    /**
     * Joins the two texts; a null one is written as "null".
     */
    public static String concat2(String first, String second) {
        return concat(first, second);
    }

    /**
     * Joins the three texts; a null one is written as "null".
     */
    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }
}
