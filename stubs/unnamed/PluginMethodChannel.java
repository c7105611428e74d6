// Stand-in for Flutter's MethodChannel: a named channel on the engine's messenger whose calls go to
// the handler set on it. No codec runs here: the call's arguments and the reply pass as they are
// (see DartMessenger.invokeMethod).
package unnamed;

public class PluginMethodChannel implements Subscription {
    public final ChannelMessenger messenger;
    public final String name;
    /** 1: a method channel, the only kind the app creates. */
    public final int kind;

    public PluginMethodChannel(ChannelMessenger messenger, String name, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.kind = kind;
    }

    /** A null handler removes the channel's handler. */
    public void setHandler(MethodCallHandler handler) {
        // The engine's messenger is the only messenger here.
        ((DartMessenger) messenger).setMethodCallHandler(name, handler);
    }

    @Override
    public void cancel(MethodCallHandler handler) {
        setHandler(handler);
    }
}
