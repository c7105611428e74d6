package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.datetime.format.LocalTimeFormatKt;

/**
 * kotlinx-datetime's ISO time format, looked up on first use.
 */
public final class TimeFormats {
    public static final Lazy iso = LazyKt.lazy(() -> LocalTimeFormatKt.getISO_TIME());

    private TimeFormats() {
    }
}
