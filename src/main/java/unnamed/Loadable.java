/*
 * Work that is run by load, which may throw IOException, and paired with a cancel hook.
 */
package unnamed;

import java.io.IOException;

public interface Loadable {
    void cancel();

    void load() throws IOException;
}
