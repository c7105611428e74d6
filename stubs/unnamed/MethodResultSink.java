// Stand-in for Flutter's MethodChannel.Result: the answer to a method call, given once.
package unnamed;

public interface MethodResultSink {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
