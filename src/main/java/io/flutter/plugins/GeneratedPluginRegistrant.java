package io.flutter.plugins;

import unnamed.FlutterEngineHandle;
import unnamed.JustAudioPlugin;

/**
 * The app's plugin registrant: attaches the app's plugins to the engine when it starts.
 */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngineHandle engine) {
        engine.addPlugin(new JustAudioPlugin());
    }
}
