/*
 * Turns each received broadcast into one call on the WiredDeviceListener held in its listener
 * field, which callers assign after construction.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives HEADSET_PLUG broadcasts (extra "state": 1 plugged, 0 unplugged) for its listener. */
public final class WiredHeadsetReceiver extends BroadcastReceiver {
    public final Context context;
    public WiredDeviceListener listener;

    public WiredHeadsetReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The field is read once, so the null check and the call see the same listener. With no
        // listener set, the broadcast is dropped.
        WiredDeviceListener listener = this.listener;
        if (listener == null) {
            return;
        }
        // A missing extra reads as 0, so it counts as unplugged, as does any value other than 1.
        if (intent.getIntExtra("state", 0) == 1) {
            listener.onDeviceConnected();
        } else {
            listener.onDeviceDisconnected();
        }
    }
}
