/*
 * Listener for a view's start, stop, detach, size and visibility changes.
 */
package unnamed;

public interface RenderListener2 extends BaseListener {
    void onDetach(ViewEvent viewEvent);

    void onSize(int width, int height);

    void onStart(ViewEvent viewEvent);

    void onStop(ViewEvent viewEvent);

    void onVisibility(int visibility);
}
