/*
 * Callbacks that receive a PluginBinding when attached to or detached from an engine.
 */
package unnamed;

public interface EngineAttachmentListener {
  void onAttachedToEngine(PluginBinding binding);

  void onDetachedFromEngine(PluginBinding binding);
}
