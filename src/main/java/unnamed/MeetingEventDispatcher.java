package unnamed;

import java.util.ArrayList;
import kotlinx.coroutines.CoroutineScope;

/** The meeting's listener lists by group, and the scope its deliveries run in. */
public final class MeetingEventDispatcher {
    public final ArrayList meetingListeners = new ArrayList();
    public final ArrayList participantListeners = new ArrayList();
    public final ArrayList livestreamListeners = new ArrayList();
    public final CoroutineScope scope;

    public MeetingEventDispatcher(CoroutineScope scope) {
        this.scope = scope;
    }
}
