// Stand-in for Flutter's FlutterPlugin.FlutterPluginBinding: what a plugin gets when attached to the
// engine (the application context, the engine's messenger, and the engine).
package unnamed;

import android.content.Context;

public class PluginBinding {
    public final Context context;
    public final ChannelMessenger messenger;
    public final FlutterEngineHandle engine;

    public PluginBinding(Context context, ChannelMessenger messenger, FlutterEngineHandle engine) {
        this.context = context;
        this.messenger = messenger;
        this.engine = engine;
    }
}
