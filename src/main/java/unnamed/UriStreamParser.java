package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Parses what a loader read (a manifest or playlist) from the stream of its bytes.
 */
public interface UriStreamParser {
    Object read(Uri uri, InputStream inputStream) throws IOException;
}
