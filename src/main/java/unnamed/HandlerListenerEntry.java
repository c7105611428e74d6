package unnamed;

import android.os.Handler;

/**
 * A listener registered with a media source, called on its handler's thread.
 */
public final class HandlerListenerEntry extends ListenerEntry {
    public Handler handler;
}
