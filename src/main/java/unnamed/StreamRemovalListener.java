/*
 * Callback interface that receives a MediaPeriod through onRemoved.
 */
package unnamed;

public interface StreamRemovalListener extends BaseListener {
    void onRemoved(MediaPeriod mediaPeriod);
}
