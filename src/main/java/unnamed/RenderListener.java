/*
 * Callback invoked with a render target and an int index.
 */
package unnamed;

public interface RenderListener {
    void onRender(RenderTarget target, int index);
}
