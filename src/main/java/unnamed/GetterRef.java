package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Bound reference to a field accessor's getterNotNull: reads the field from the container it is given. */
public final class GetterRef extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public GetterRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object container) {
        return ((ValueHolder) this.receiver).getterNotNull(container);
    }
}
