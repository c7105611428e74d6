package unnamed;

/**
 * How a JSON string writes each char below 128: escapeMarkers holds 0 for a char written as it is,
 * 1 for one written as escapeStrings' entry, or the char that follows a backslash.
 */
public final class EscapeTables {
    public static final String[] escapeStrings = new String[93];
    public static final byte[] escapeMarkers = new byte[93];

    static {
        for (int c = 0; c < 32; c++) {
            escapeStrings[c] = String.format("\\u%04x", c);
            escapeMarkers[c] = 1;
        }
        mark('"', '"');
        mark('\\', '\\');
        mark('\t', 't');
        mark('\b', 'b');
        mark('\n', 'n');
        mark('\r', 'r');
        mark('\f', 'f');
    }

    private static void mark(char c, char escaped) {
        escapeStrings[c] = "\\" + escaped;
        escapeMarkers[c] = (byte) escaped;
    }
}
