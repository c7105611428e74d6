/*
 * A coroutine channel type that both sends and receives, exposing ChannelDefaults.INSTANCE as
 * DEFAULT.
 */
package unnamed;

import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.SendChannel;

public interface ClockSource extends ReceiveChannel, SendChannel {

    public static final ChannelDefaults DEFAULT = ChannelDefaults.INSTANCE;
}
