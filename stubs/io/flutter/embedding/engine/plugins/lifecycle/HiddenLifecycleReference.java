// Stand-in for Flutter's io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference: it
// hands an activity's lifecycle to plugins without exposing the lifecycle type in the plugin API.
package io.flutter.embedding.engine.plugins.lifecycle;

public class HiddenLifecycleReference {
    private final Object lifecycle;

    public HiddenLifecycleReference(Object lifecycle) {
        this.lifecycle = lifecycle;
    }
}
