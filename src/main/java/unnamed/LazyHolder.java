package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The ISO UTC-offset format (+HH:MM, with :SS when the seconds are not zero), built on first use. */
public final class LazyHolder {
    public static final Lazy lazy = LazyKt.lazy(() -> {
        StructWriter writer = new StructWriter();
        writer.hours();
        new ColonPrefixWriter(true, CountTriggerMode.IF_NONZERO).invoke(writer);
        return new ValueDecoder(writer.build());
    });

    private LazyHolder() {
    }
}
