package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The counter that gives each load task its id.
 */
public final class TaskIds {
    public static final AtomicLong NEXT_ID = new AtomicLong();
}
