// Stand-in for Flutter's FlutterEngine.EngineLifecycleListener, kept in FlutterEngineHandle.listeners.
// No hot restart happens here, so only onEngineWillDestroy is ever called.
package unnamed;

public interface EngineLifecycleListener {
    void onPreEngineRestart();

    void onEngineWillDestroy();
}
