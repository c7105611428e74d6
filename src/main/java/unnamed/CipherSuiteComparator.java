package unnamed;

import java.util.Comparator;

/**
 * Orders cipher suite names ignoring their 4-character "TLS_" or "SSL_" prefix, so that the two
 * spellings of one suite compare equal.
 */
public final class CipherSuiteComparator {
    public static final Comparator<String> ORDER = (a, b) -> {
        int limit = Math.min(a.length(), b.length());
        for (int i = 4; i < limit; i++) {
            char charA = a.charAt(i);
            char charB = b.charAt(i);
            if (charA != charB) {
                return charA < charB ? -1 : 1;
            }
        }
        return Integer.compare(a.length(), b.length());
    };

    private CipherSuiteComparator() {
    }
}
