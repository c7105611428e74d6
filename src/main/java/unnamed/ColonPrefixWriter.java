/*
 * One-argument action that writes a nested structure into a StructWriter. It writes a leading ':'
 * when prefixColon is set, then calls start, then calls DecoderFactory.writeNested with the mode
 * and a NestedWriter that carries the same flag.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ColonPrefixWriter extends Lambda implements Action {
    public final boolean prefixColon;
    public final CountTriggerMode mode;

    public ColonPrefixWriter(boolean z, CountTriggerMode countTriggerMode) {
        super(1);
        this.prefixColon = z;
        this.mode = countTriggerMode;
    }

    @Override
    public final Object invoke(Object obj) {
        StructWriter structWriter = (StructWriter) obj;
        structWriter.getClass();
        boolean z = this.prefixColon;
        if (z) {
            CommonUtils.appendChar(structWriter, ':');
        }
        structWriter.start();
        NestedWriter nestedWriter = new NestedWriter(z);
        DecoderFactory.writeNested(structWriter, this.mode, nestedWriter);
        return Unit.INSTANCE;
    }
}
