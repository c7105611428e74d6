package unnamed;

import java.util.Locale;

/**
 * MIME type helpers.
 */
public final class MimeUtils {
    /** Lower case, trimmed, with the legacy names of audio types mapped to the current ones. */
    public static String normalize(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        String normalized = mimeType.trim().toLowerCase(Locale.US);
        switch (normalized) {
            case "audio/x-wav":
            case "audio/wave":
                return "audio/wav";
            case "audio/mp3":
                return "audio/mpeg";
            default:
                return normalized;
        }
    }
}
