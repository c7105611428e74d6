package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * The waiting room's owner: the scope its work runs in, and the events (waitlist loaded, peer
 * joined) that it hands its listeners.
 */
public final class ConnectionImpl implements ConnectionOwner {
    public final CoroutineScope scope;
    public final LockedTrackSet events = new LockedTrackSet(7);

    public ConnectionImpl(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
