/*
 * A one-argument format-builder block that takes a StructWriter, writes a ':' first when
 * prefixColon was set at construction, then asks the writer for the seconds-of-minute field.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/** Format-builder block: an optional ':' and then the seconds of the offset's minute. */
public final class NestedWriter extends Lambda implements Function1 {
    public final boolean prefixColon;

    public NestedWriter(boolean prefixColon) {
        super(1);
        this.prefixColon = prefixColon;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast is unchecked, so any argument other than a StructWriter throws
        // ClassCastException.
        StructWriter writer = (StructWriter) obj;
        if (this.prefixColon) {
            CommonUtils.appendChar(writer, ':');
        }
        writer.secondsOfMinute();
        return Unit.INSTANCE;
    }
}
