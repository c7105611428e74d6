// Stand-in for Flutter's FlutterEngine: its JNI side, its messenger, the attached plugins and the
// lifecycle listeners. No Dart code runs; destroy() tells the listeners, detaches the plugins and
// detaches from the (absent) native engine, in that order, as FlutterEngine.destroy does.
package unnamed;

import android.content.Context;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FlutterEngineHandle {
    public final FlutterJNI flutterJni = new FlutterJNI();
    public final DartMessenger messenger;
    public final List<EngineAttachmentListener> plugins = new ArrayList<>();
    public final Set<EngineLifecycleListener> listeners = new HashSet<>();
    private final PluginBinding binding;

    public FlutterEngineHandle(Context context) {
        flutterJni.attachToNative();
        messenger = new DartMessenger(flutterJni);
        binding = new PluginBinding(context.getApplicationContext(), messenger, this);
    }

    public void addPlugin(EngineAttachmentListener plugin) {
        plugins.add(plugin);
        plugin.onAttachedToEngine(binding);
    }

    public void destroy() {
        for (EngineLifecycleListener listener : new ArrayList<>(listeners)) {
            listener.onEngineWillDestroy();
        }
        for (EngineAttachmentListener plugin : new ArrayList<>(plugins)) {
            plugin.onDetachedFromEngine(binding);
        }
        plugins.clear();
        flutterJni.detachFromNativeAndReleaseResources();
    }
}
