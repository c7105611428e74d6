package unnamed;

import android.net.Uri;

/**
 * One variant of a multivariant playlist: the url of its media playlist.
 */
public final class VariantEntry {
    public final Uri url;

    public VariantEntry(Uri url) {
        this.url = url;
    }
}
