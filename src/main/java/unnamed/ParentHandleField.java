package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

/** Reads a job's link to its parent, as the flow's context check walks up from an emitting job. */
public final class ParentHandleField {
    /** The handle that links job to its parent, or null for a job without one. */
    public Object get(Object job) {
        Job parent = ((Job) job).getParent();
        if (parent == null) {
            return null;
        }
        return new ChildJobHandle() {
            @Override
            public boolean childCancelled(Throwable cause) {
                // Only read for the walk: the parent is not told of a child's cancellation.
                return false;
            }

            @Override
            public Job getParent() {
                return parent;
            }

            @Override
            public void dispose() {
            }
        };
    }
}
