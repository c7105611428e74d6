/*
 * Disposable link to a parent Job that accepts child cancellation causes.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public interface ChildJobHandle extends DisposableHandle {

    boolean childCancelled(Throwable cause);

    Job getParent();
}
