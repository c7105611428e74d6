// Stand-in for Flutter's FlutterActivity, the base of app.galvario.MainActivity. onCreate creates the
// engine and hands it to configureFlutterEngine, where a subclass registers its channels after
// calling super, which attaches the app's plugins; onDestroy destroys the engine, detaching them.
// No Flutter view is shown.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class BaseActivity extends Activity {
    public FlutterEngineHandle flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngineHandle(this);
        configureFlutterEngine(flutterEngine);
    }

    /** Attaches the app's plugins through its generated registrant, found by name as Flutter does. */
    public void configureFlutterEngine(FlutterEngineHandle engine) {
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getDeclaredMethod("registerWith", FlutterEngineHandle.class)
                    .invoke(null, engine);
        } catch (ReflectiveOperationException e) {
            Log.w("BaseActivity", "The app's plugins could not be registered", e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flutterEngine != null) {
            flutterEngine.destroy();
            flutterEngine = null;
        }
    }
}
