package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Callback without arguments picked by kind; 23 does nothing (the voice controller's close). */
public final class ErrorActionFactory implements Function0 {
    public final int kind;

    public ErrorActionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
