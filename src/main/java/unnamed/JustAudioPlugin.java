/*
 * Connects an audio handler to a Flutter engine. On attach it builds the handler from the
 * binding's context and messenger, routes the method channel to that handler, and adds a listener
 * to the engine. On detach it disposes of the handler and clears the channel's handler.
 */
package unnamed;

import android.content.Context;

public class JustAudioPlugin implements EngineAttachmentListener {
    public PluginMethodChannel methodChannel;
    public LockedTrackSet handler;

    @Override // unnamed.EngineAttachmentListener
    public final void onAttachedToEngine(PluginBinding binding) {
        Context context = binding.context;
        ChannelMessenger messenger = binding.messenger;
        handler = new LockedTrackSet(context, messenger);

        methodChannel = new PluginMethodChannel(messenger, "com.ryanheise.just_audio.methods", 1);
        methodChannel.setHandler(handler);
        FlutterEngineHandle engine = binding.engine;
        EngineListener listener = new EngineListener(1, this);
        engine.listeners.add(listener);
    }

    @Override // unnamed.EngineAttachmentListener
    public final void onDetachedFromEngine(PluginBinding binding) {
        // Calling detach before attach throws, because handler and methodChannel are only assigned
        // in onAttachedToEngine.
        handler.dispose();
        handler = null;
        methodChannel.setHandler(null);
    }
}
