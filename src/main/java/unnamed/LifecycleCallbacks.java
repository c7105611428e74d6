package unnamed;

import java.util.List;

/** Callbacks handed the items that changed and their subject. */
public interface LifecycleCallbacks {
    void dispatch(List items, CallbackSubject subject);
}
