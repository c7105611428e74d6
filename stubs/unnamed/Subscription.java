// Stand-in for Flutter's MethodChannel as the activity holds it (PluginMethodChannel is the channel):
// cancel(handler) puts that handler on the channel, so cancel(null) stops the calls.
package unnamed;

public interface Subscription {
    void cancel(MethodCallHandler handler);
}
