package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset stream text is read in.
 */
public final class Charsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
}
