package unnamed;

import java.util.List;

/**
 * An HLS multivariant playlist: its variants (VariantEntry).
 */
public final class MultivariantPlaylist {
    public final List variants;

    public MultivariantPlaylist(List variants) {
        this.variants = variants;
    }
}
