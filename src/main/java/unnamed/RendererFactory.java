/*
 * Creates MediaRenderer instances bound to an event Handler and four RendererEventListener
 * outputs.
 */
package unnamed;

import android.os.Handler;

public interface RendererFactory {
    MediaRenderer[] createRenderers(Handler eventHandler, RendererEventListener videoRendererEventListener, RendererEventListener audioRendererEventListener, RendererEventListener textRendererOutput, RendererEventListener metadataRendererOutput);
}
