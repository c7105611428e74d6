package unnamed;

import kotlin.Lazy;

/** A message's encoded bytes as a source opened on first use; a reader is made over it. */
public final class ProtoWriter {
    public final Lazy lazy;

    public ProtoWriter(Lazy lazy) {
        this.lazy = lazy;
    }
}
