/*
 * Reads the default channel buffer size once, when the class loads, from
 * kotlinx.coroutines.channels.defaultBuffer, with 64 as fallback and 1 to 2147483646 as the
 * allowed range.
 */
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE;
    public static final int DEFAULT_BUFFER;

    static {
        ChannelDefaults instance = new ChannelDefaults();
        INSTANCE = instance;
        int buffer = (int)SystemPropsKt.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L);
        DEFAULT_BUFFER = buffer;
    }
}
