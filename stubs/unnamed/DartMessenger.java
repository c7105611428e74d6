// Stand-in for Flutter's DartExecutor/DartMessenger, the engine's messenger. No Dart isolate runs
// here: a caller plays the Dart side through invokeMethod (a method call on a named channel, values
// passed as they are) and handleMessageFromDart (a binary message); messages the app sends towards
// Dart find no listener and get an empty reply, as the engine gives for an unhandled channel.
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class DartMessenger implements ChannelMessenger {
    public final FlutterJNI flutterJni;
    private final Map<String, MessageHandler> messageHandlers = new HashMap<>();
    private final Map<String, MethodCallHandler> methodCallHandlers = new HashMap<>();

    public DartMessenger(FlutterJNI flutterJni) {
        this.flutterJni = flutterJni;
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        if (callback != null) {
            callback.onReply(null);
        }
    }

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        synchronized (messageHandlers) {
            if (handler == null) {
                messageHandlers.remove(channel);
            } else {
                messageHandlers.put(channel, handler);
            }
        }
    }

    /** Handlers run on the thread that delivers the message; there are no background queues here. */
    @Override
    public void setMessageHandler(String channel, MessageHandler handler, TaskQueue taskQueue) {
        setMessageHandler(channel, handler);
    }

    /** A null queue stands for the platform thread, the only one handlers run on here. */
    @Override
    public TaskQueue makeTaskQueue(TaskQueue options) {
        return null;
    }

    public void setMethodCallHandler(String channel, MethodCallHandler handler) {
        synchronized (methodCallHandlers) {
            if (handler == null) {
                methodCallHandlers.remove(channel);
            } else {
                methodCallHandlers.put(channel, handler);
            }
        }
    }

    /**
     * The Dart side calls {@code method} on {@code channel}; the handler's answer reaches
     * {@code result}. With no handler on the channel the answer is notImplemented, and a handler
     * that throws answers "error" with the exception's message, as Flutter's channel does.
     */
    public void invokeMethod(String channel, String method, Object arguments, MethodResultSink result) {
        MethodCallHandler handler;
        synchronized (methodCallHandlers) {
            handler = methodCallHandlers.get(channel);
        }
        if (handler == null) {
            result.notImplemented();
            return;
        }
        try {
            handler.handleCall(new TransportInit(method, arguments), result);
        } catch (RuntimeException e) {
            result.error("error", e.getMessage(), null);
        }
    }

    /** The Dart side sends a binary message on {@code channel}; the handler's reply reaches {@code reply}. */
    public void handleMessageFromDart(String channel, ByteBuffer message, BinaryReply reply) {
        int replyId = flutterJni.addDartReply(reply);
        MessageHandler handler;
        synchronized (messageHandlers) {
            handler = messageHandlers.get(channel);
        }
        if (handler == null) {
            flutterJni.invokePlatformMessageEmptyResponseCallback(replyId);
            return;
        }
        handler.onMessage(message, new PlatformReplyCallback(flutterJni, replyId));
    }
}
