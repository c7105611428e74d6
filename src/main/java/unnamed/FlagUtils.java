/*
 * Static helpers for tag and flag bits, plus a contract for items that report a name, id and size
 * and write themselves to a ByteSink.
 */
package unnamed;

public interface FlagUtils {
    static boolean isLengthPrefixed(int tag, boolean flag) {
        // Only the low three bits count: tag 12 gives 4 and true, while tag 11 gives 3, which is
        // true only when flag is set.
        int type = tag & 7;
        return type == 4 || (flag && type == 3);
    }

    static int combineFlags(int responseCode, int contentType, int connectionValue, int statusCode) {
        // Bit 128 is always set: inputs 1, 2, 4 and 8 give 143.
        return responseCode | contentType | connectionValue | 128 | statusCode;
    }

    default void reset() {
    }

    default void configure(Config config) {
    }

    int write(ByteSink sink);

    int size();

    String getName();

    int id();
}
