package unnamed;

public final class PrintlnFunction extends FunctionBase implements OneArgFunction {
    /**
     * Shared instance. Prints its argument on its own line and always returns the unit value.
     */
    public static final PrintlnFunction INSTANCE = new PrintlnFunction(1, CoreFunctions.class, "println", "println(Ljava/lang/Object;)V", 1);

    @Override
    public final Object invoke(Object Object) {
        System.out.println(Object);
        return UnitValue.INSTANCE;
    }

    public PrintlnFunction(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
