package unnamed;

/** The reply to a method call; d answers it with a result. */
public interface ProcessTextReply extends MethodResultSink {
    default void d(Object result) {
        success(result);
    }
}
