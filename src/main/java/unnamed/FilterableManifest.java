package unnamed;

import java.util.List;

/**
 * A manifest that can be copied with only the streams named by a list of stream keys.
 */
public interface FilterableManifest {
    Object copyWithStreamKeys(List streamKeys);
}
