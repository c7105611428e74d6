/*
 * Registers itself for headset connection-state broadcasts and reports changes to one listener,
 * while activate and stop turn the SCO link on and off through AudioManager. create returns null
 * when there is no adapter, so callers must check for null. unregisterReceiver throws if the
 * receiver was never registered, so start must run before release.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/** Watches Bluetooth headsets (connection broadcasts) and opens or drops the SCO audio link. */
public final class HeadsetManager extends BroadcastReceiver implements ActiveDevice {
    public final Context context;
    public final AudioManager audioManager;
    public HeadsetListener listener;
    /**
     * The last state handed to the listener; false until a connected broadcast arrives.
     */
    public boolean connected;

    public HeadsetManager(Context context, AudioManager audioManager) {
        this.context = context;
        this.audioManager = audioManager;
    }

    /** Null when the device has no Bluetooth adapter. */
    public static HeadsetManager create(Context context, AudioManager audioManager) {
        return BluetoothAdapter.getDefaultAdapter() != null ? new HeadsetManager(context, audioManager) : null;
    }

    public void start(HeadsetListener listener) {
        this.listener = listener;
        this.context.registerReceiver(this, new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the extra counts as disconnected.
        int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
        boolean connected = state == BluetoothProfile.STATE_CONNECTED;
        // A connect is reported only when it changes the flag, but every disconnected broadcast is
        // reported, even when the flag is already false. States such as connecting count as not
        // connected and are reported only when they flip the flag from true.
        if (connected != this.connected || state == BluetoothProfile.STATE_DISCONNECTED) {
            this.connected = connected;
            if (this.listener != null) {
                this.listener.onBluetoothHeadsetStateChanged(connected);
            }
        }
    }

    /** Opens the SCO link that carries call audio to the headset. */
    public void activate() {
        // SCO is started before routing is switched on; stop undoes the two steps in reverse
        // order.
        this.audioManager.startBluetoothSco();
        this.audioManager.setBluetoothScoOn(true);
    }

    @Override
    public void stop() {
        this.audioManager.setBluetoothScoOn(false);
        this.audioManager.stopBluetoothSco();
    }

    /** Stops watching; the link is dropped first. */
    public void release() {
        // The link is dropped and the state cleared before unregistering, so a later start begins
        // from a disconnected state.
        stop();
        this.listener = null;
        this.connected = false;
        this.context.unregisterReceiver(this);
    }
}
