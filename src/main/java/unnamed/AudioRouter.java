package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Routes call audio to one of the devices present (Bluetooth headset, wired headset, earpiece,
 * speakerphone): the one the user selected, else the first present in the preference order.
 * state: 0 stopped, 1 started (watching devices), 2 activated (audio taken and routed). Its
 * starter sets state 1, registers the receivers and callbacks, then calls activate.
 */
public final class AudioRouter {
    public static final List<Class<?>> DEFAULT_OPTIONS = List.of(BluetoothAudioDevice.class, WiredHeadset.class, EarpieceDevice.class, SpeakerphoneDevice.class);

    public final Context context;
    public final List<Class<?>> preferredDevices;
    public final RtkLogger logger = RtkLogger.INSTANCE;
    public final RtkLogger listener = RtkLogger.INSTANCE;
    public final AudioManager audioManager;
    public final AudioDeviceSelector deviceSelector;
    public final WiredHeadsetReceiver headsetReceiver;
    public final HeadsetManager headsetManager;
    public final ArrayList<AudioDeviceBase> availableDevices = new ArrayList<>();
    /** Told (devices present, routed device) whenever either changes. */
    public Function2 onDeviceChanged;
    public int state;
    public AudioDeviceBase userSelectedDevice;
    public AudioDeviceBase selectedDevice;
    private boolean wiredHeadsetPlugged;

    public final WiredDeviceListener wiredListener = new WiredDeviceListener() {
        @Override
        public void onDeviceConnected() {
            wiredHeadsetPlugged = true;
            enumerateDevices();
        }

        @Override
        public void onDeviceDisconnected() {
            wiredHeadsetPlugged = false;
            enumerateDevices();
        }
    };

    public final HeadsetListener headsetListener = connected -> enumerateDevices();

    /** Devices may change while the app is in the background: look again when an activity resumes. */
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity activity) {
            if (state != 0) {
                enumerateDevices();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public AudioRouter(Application application, List<Class<?>> preferredDevices) {
        this.context = application;
        this.preferredDevices = preferredDevices;
        this.audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
        this.deviceSelector = new AudioDeviceSelector(this.audioManager);
        this.headsetReceiver = new WiredHeadsetReceiver(application);
        this.headsetManager = HeadsetManager.create(application, this.audioManager);
    }

    public HeadsetManager getHeadsetManager() {
        return this.headsetManager;
    }

    /** The routed device's audio link, when it holds one (a Bluetooth headset). */
    public ActiveDevice getActiveDevice() {
        return this.selectedDevice instanceof BluetoothAudioDevice ? this.headsetManager : null;
    }

    /** Routes to the given device when present; null goes back to the preference order. */
    public void selectDevice(AudioDeviceBase device) {
        this.userSelectedDevice = device;
        enumerateDevices();
    }

    /** Takes the phone's audio and routes it to the selected device. A stopped router fails. */
    public void activate() {
        if (this.state == 0) {
            throw new IllegalStateException("Audio router must be started before it is activated");
        }
        if (this.state == 1) {
            this.deviceSelector.acquire();
            this.state = 2;
        }
        route();
    }

    /** Stops watching devices and forgets them; the router is stopped. */
    public void reset() {
        if (this.headsetManager != null && this.headsetManager.listener != null) {
            this.headsetManager.release();
        }
        if (this.headsetReceiver.listener != null) {
            this.headsetReceiver.listener = null;
            this.context.unregisterReceiver(this.headsetReceiver);
        }
        ((Application) this.context.getApplicationContext()).unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
        this.availableDevices.clear();
        this.userSelectedDevice = null;
        this.selectedDevice = null;
        this.state = 0;
    }

    private boolean isPresent(Class<?> type) {
        if (type == BluetoothAudioDevice.class) {
            return this.headsetManager != null && this.headsetManager.connected;
        }
        if (type == WiredHeadset.class) {
            return this.wiredHeadsetPlugged;
        }
        if (type == EarpieceDevice.class) {
            return this.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        }
        return type == SpeakerphoneDevice.class;
    }

    private static AudioDeviceBase create(Class<?> type) {
        if (type == BluetoothAudioDevice.class) {
            return new BluetoothAudioDevice();
        }
        if (type == WiredHeadset.class) {
            return new WiredHeadset();
        }
        return type == EarpieceDevice.class ? new EarpieceDevice() : new SpeakerphoneDevice();
    }

    /** Lists the devices present in preference order, picks the routed one and tells the listener. */
    public void enumerateDevices() {
        ArrayList<AudioDeviceBase> devices = new ArrayList<>();
        for (Class<?> type : this.preferredDevices) {
            if (isPresent(type)) {
                devices.add(create(type));
            }
        }
        AudioDeviceBase chosen = this.userSelectedDevice != null && devices.contains(this.userSelectedDevice)
                ? this.userSelectedDevice : (devices.isEmpty() ? null : devices.get(0));
        boolean changed = !devices.equals(this.availableDevices) || !ObjectsUtil.areEqual(chosen, this.selectedDevice);
        ActiveDevice previousLink = getActiveDevice();
        this.availableDevices.clear();
        this.availableDevices.addAll(devices);
        this.selectedDevice = chosen;
        if (this.state == 2) {
            if (previousLink != null && previousLink != getActiveDevice()) {
                previousLink.stop();
            }
            route();
        }
        if (changed && this.onDeviceChanged != null) {
            this.onDeviceChanged.invoke(new ArrayList<>(devices), chosen);
        }
    }

    private void route() {
        AudioDeviceBase device = this.selectedDevice;
        this.deviceSelector.enableSpeakerphone(device instanceof SpeakerphoneDevice);
        if (device instanceof BluetoothAudioDevice) {
            this.headsetManager.activate();
        }
    }
}
