/*
 * A Function1 whose kind picks its job. Kind 0 runs the payload as a Function0 and returns Unit.
 * Any other kind treats the payload as a List and returns whether the argument's consumer id is
 * absent from it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class CallbackOrFilter implements Function1 {
    public final int kind;
    public final Object payload;

    public CallbackOrFilter(int kind, Object payload) {
        super();
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object argument) {
        Object payload = this.payload;
        switch (kind) {
            case 0:
                Function0 callback = (Function0)payload;
                callback.invoke();
                return Unit.INSTANCE;
            default:
                String id = ((ConsumerId)argument).value;
                // A fresh ConsumerId is built from the id string, so the match relies on
                // ConsumerId's equals, not on identity.
                return !((List)payload).contains(new ConsumerId(id));
        }
    }
}
