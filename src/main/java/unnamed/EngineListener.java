package unnamed;

/**
 * An engine lifecycle listener, by kind. Kind 1: the audio plugin's, which disposes the plugin's
 * players when the engine restarts.
 */
public final class EngineListener implements EngineLifecycleListener {
    public final int kind;
    public final Object owner;

    public EngineListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onPreEngineRestart() {
        if (kind == 1) {
            LockedTrackSet handler = ((JustAudioPlugin) owner).handler;
            if (handler != null) {
                handler.dispose();
            }
        }
    }

    @Override
    public void onEngineWillDestroy() {
    }
}
