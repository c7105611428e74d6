package unnamed;

/** The reply to a method call, answered with a result. */
public interface ProcessTextReply extends MethodResultSink {
    default void reply(Object result) {
        success(result);
    }
}
