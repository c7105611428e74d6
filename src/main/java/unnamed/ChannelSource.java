package unnamed;

import kotlin.Lazy;

/** The file that a read channel reads, opened on first use. */
public interface ChannelSource extends Lazy {
}
