package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Callback of one argument picked by kind; 18 ignores it (the voice controller's close). */
public final class CollectionUtilsCompanionTest implements Function1 {
    public final int kind;

    public CollectionUtilsCompanionTest(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
