// Stand-in for Flutter's MethodChannel.MethodCallHandler: handles one method call (a TransportInit
// holding the method name and its arguments) and answers through the result.
package unnamed;

public interface MethodCallHandler {
    void handleCall(TransportInit call, MethodResultSink result);
}
