/*
 * Runnable that forwards a captured key event's timing to a reporter. On run it passes false, the
 * record's start time, the stored time and the key event's own event time. Both switch branches
 * make the identical call, so kind does not change the outcome.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventTask implements Runnable {
    public final int kind;
    public final KeyEventReporter reporter;
    public final KeyEventRecord record;
    public final long time;
    public final KeyEvent event;

    public KeyEventTask(KeyEventReporter reporter, KeyEventRecord record, long time, KeyEvent keyEvent, int kind) {
        this.kind = kind;
        this.reporter = reporter;
        this.record = record;
        this.time = time;
        this.event = keyEvent;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        KeyEvent keyEvent = this.event;
        long time = this.time;
        KeyEventRecord record = this.record;
        switch (kind) {
            case 0:
                KeyEventReporter reporter = this.reporter;
                Long startTime = record.startTime;
                // The stored primitive time is boxed to fit the reporter's Long parameter, and
                // record.startTime is passed as it is read.
                Long timeValue = Long.valueOf(time);
                // The event time is read when the task runs, not when it is built, from the stored
                // event object.
                long eventTime = keyEvent.getEventTime();
                reporter.report(false, startTime, timeValue, eventTime);
                return;
            default:
                KeyEventReporter reporter2 = this.reporter;
                Long startTime2 = record.startTime;
                Long timeValue2 = Long.valueOf(time);
                long eventTime2 = keyEvent.getEventTime();
                reporter2.report(false, startTime2, timeValue2, eventTime2);
                return;
        }
    }
}
