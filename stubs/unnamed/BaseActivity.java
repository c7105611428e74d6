// Stand-in for Flutter's FlutterActivity, the base of app.galvario.MainActivity. onCreate creates the
// engine and hands it to configureFlutterEngine, where a subclass registers its channels after
// calling super, which attaches the app's plugins; onDestroy destroys the engine, detaching them.
// No Flutter view is shown.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class BaseActivity extends Activity {
    /** The app's plugins, as its generated plugin registrant lists them; found by name, as Flutter does. */
    private static final String[] PLUGINS = {"unnamed.JustAudioPlugin"};

    public FlutterEngineHandle flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngineHandle(this);
        configureFlutterEngine(flutterEngine);
    }

    public void configureFlutterEngine(FlutterEngineHandle engine) {
        for (String name : PLUGINS) {
            try {
                engine.addPlugin((EngineAttachmentListener) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                Log.w("BaseActivity", "Plugin " + name + " is not available", e);
            }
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
