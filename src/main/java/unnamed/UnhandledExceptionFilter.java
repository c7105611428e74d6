/*
 * A Job whose childCancelled always returns false, so a failing child does not cancel this job or
 * pass the failure up to its parent.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class UnhandledExceptionFilter extends JobImpl {
  @Override
  public final boolean childCancelled(Throwable exception) {
    return false;
  }

  public UnhandledExceptionFilter(Job parent) {
    super(parent);
  }
}
