/*
 * Holds hour, minute, second and nanosecond as nullable fields that parsing fills in, with
 * GridDefaults reading and writing nanosecond; encode builds a LocalTime and copy duplicates the
 * fields.
 */
package unnamed;

import kotlinx.datetime.LocalTime;

/** Time fields gathered while parsing; encode builds the time, unset seconds and nanoseconds being 0. */
public final class IncompleteTime implements Copyable {
    public Integer hour;
    public Integer minute;
    public Integer second;
    public Integer nanosecond;

    public IncompleteTime(Integer hour, Integer minute, Integer second, Integer nanosecond) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.nanosecond = nanosecond;
    }

    public LocalTime encode() {
        // Hour and minute are required through IncompleteDate.require; for example, hour 9 and
        // minute 30 with nothing else give 09:30:00.
        return new LocalTime(IncompleteDate.require(this.hour, "hour"), IncompleteDate.require(this.minute, "minute"),
                this.second != null ? this.second : 0, this.nanosecond != null ? this.nanosecond : 0);
    }

    @Override
    public Object copy() {
        return new IncompleteTime(this.hour, this.minute, this.second, this.nanosecond);
    }
}
