/*
 * Connects the Flutter engine to a voice session controller through a method channel named
 * "app.galvario/voice", and tears both down when the activity is destroyed.
 */
package app.galvario;

import unnamed.BaseActivity;
import unnamed.FlutterEngineHandle;
import unnamed.PluginMethodChannel;
import unnamed.Subscription;
import unnamed.VoiceSessionController;

public final class MainActivity extends BaseActivity {
    public VoiceSessionController engine;

    public Subscription listener;

    @Override
    public void configureFlutterEngine(FlutterEngineHandle flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // The controller is created per engine configuration and is also the channel's handler, so
        // Dart calls on this channel arrive at it.
        engine = new VoiceSessionController(this);
        PluginMethodChannel channel = new PluginMethodChannel(flutterEngine.messenger, "app.galvario/voice", 1);
        channel.setHandler(engine);
        // The channel itself is kept as the subscription, so onDestroy cancels this same channel.
        listener = channel;
    }

    @Override
    public final void onDestroy() {
        Subscription listener = this.listener;
        if (listener != null) {
            listener.cancel(null);
        }

        // Nulling each field after use makes a second onDestroy skip both teardown steps.
        this.listener = null;
        VoiceSessionController engine = this.engine;
        if (engine != null) {
            engine.release();
        }

        this.engine = null;
        super.onDestroy();
    }
}
