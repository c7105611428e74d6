/*
 * Wraps a single long reading as a comparable mark whose equality and hash depend on the reading
 * alone. compareTo treats the readings Long.MAX_VALUE and Long.MIN_VALUE as infinite and settles
 * those cases before any finite difference is taken. It then compares the resulting difference
 * with zero through DurationUtils.compare.
 */
package unnamed;

public final class ValueTimeMark implements Comparable {
    public final long reading;

    public ValueTimeMark(long reading) {
        this.reading = reading;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        long difference;
        ValueTimeMark other = (ValueTimeMark) obj;
        long otherReading = other.reading;
        int state = TimerStart.state;
        long ownReading = this.reading;
        // The test holds exactly for Long.MAX_VALUE and Long.MIN_VALUE. For MIN_VALUE, subtracting
        // one wraps to MAX_VALUE and OR-ing 1 leaves it there, while any finite reading fails the
        // test.
        if (((otherReading - 1L) | 1L) == Long.MAX_VALUE) {
            // the other mark is infinite
            if (ownReading == otherReading) {
                TaskQueue taskQueue = DurationUtils.QUEUE;
                difference = 0L;
            } else {
                difference = DurationUtils.negate(Coroutines.infinityOfSign(otherReading));
            }
        } else if (((ownReading - 1L) | 1L) == Long.MAX_VALUE) {
            difference = Coroutines.infinityOfSign(ownReading);
        } else {
            difference = Coroutines.saturatingDiff(ownReading, otherReading);
        }
        return DurationUtils.compare(difference, 0L);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof ValueTimeMark) && this.reading == ((ValueTimeMark) obj).reading) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.reading);
    }

    @Override
    public final String toString() {
        return "ValueTimeMark(reading=" + this.reading + ')';
    }
}
