package unnamed;

/** The reply to a method call; d answers it with a result. */
public interface of0 extends MethodResultSink {
    default void d(Object result) {
        success(result);
    }
}
