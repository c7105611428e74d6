/*
 * Function reference to Kotlin's println, usable as a Function1: invoke prints its argument with
 * System.out.println and returns Unit. The constructor arguments give the reference's arity,
 * owning class, name and JVM signature for reflection.
 */
package unnamed;

import kotlin.io.ConsoleKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

public final class PrintlnFunction extends FunctionReferenceImpl implements Function1 {
    public static final PrintlnFunction INSTANCE = new PrintlnFunction(1, ConsoleKt.class, "println", "println(Ljava/lang/Object;)V", 1);

    @Override
    public final Object invoke(Object Object) {
        System.out.println(Object);
        return Unit.INSTANCE;
    }

    public PrintlnFunction(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
