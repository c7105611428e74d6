// Stand-in for native WebRTC's CameraCapturer (no media flows): the capturer that Camera1Enumerator
// and Camera2Enumerator create. It opens no camera; it reports the start, stop and switch events
// a camera session would, for the device names its enumerator lists.
package realtimekit.org.webrtc;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

class CameraCapturer implements CameraVideoCapturer {
    private final CameraEnumerator enumerator;
    private final CameraEventsHandler eventsHandler;
    private String cameraName;
    private CapturerObserver capturerObserver;
    private boolean running;
    private int width;
    private int height;
    private int framerate;

    CameraCapturer(String cameraName, CameraEventsHandler eventsHandler, CameraEnumerator enumerator) {
        this.cameraName = cameraName;
        this.eventsHandler = eventsHandler != null ? eventsHandler : new CameraEventsHandler() {
            @Override public void onCameraError(String errorDescription) { }
            @Override public void onCameraDisconnected() { }
            @Override public void onCameraFreezed(String errorDescription) { }
            @Override public void onCameraOpening(String name) { }
            @Override public void onFirstFrameAvailable() { }
            @Override public void onCameraClosed() { }
        };
        this.enumerator = enumerator;
        if (!deviceNames().contains(cameraName)) {
            throw new IllegalArgumentException("Camera name " + cameraName + " does not match any known camera device.");
        }
    }

    private List<String> deviceNames() {
        return Arrays.asList(enumerator.getDeviceNames());
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        this.capturerObserver = capturerObserver;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        if (capturerObserver == null) {
            throw new IllegalStateException("CameraCapturer must be initialized before calling startCapture.");
        }
        if (running) {
            return;
        }
        changeCaptureFormat(width, height, framerate);
        eventsHandler.onCameraOpening(cameraName);
        if (!deviceNames().contains(cameraName)) {
            eventsHandler.onCameraError("Camera " + cameraName + " is not available");
            capturerObserver.onCapturerStarted(false);
            return;
        }
        running = true;
        // The start is reported at once on the calling thread, and no frame or
        // onFirstFrameAvailable ever follows. WebRTC's CameraCapturer opens the camera on its
        // camera thread and reports the start from there.
        capturerObserver.onCapturerStarted(true);
    }

    @Override
    public void stopCapture() {
        if (!running) {
            return;
        }
        running = false;
        capturerObserver.onCapturerStopped();
        eventsHandler.onCameraClosed();
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
        this.width = width;
        this.height = height;
        this.framerate = framerate;
    }

    @Override
    public void dispose() {
        stopCapture();
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler) {
        List<String> names = deviceNames();
        if (names.size() < 2) {
            reportSwitchError("No camera to switch to.", switchEventsHandler);
            return;
        }
        switchCamera(switchEventsHandler, names.get((names.indexOf(cameraName) + 1) % names.size()));
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler, String name) {
        if (!deviceNames().contains(name)) {
            reportSwitchError("Attempted to switch to unknown camera device " + name, switchEventsHandler);
            return;
        }
        // A stopped capturer switches too, whereas WebRTC's CameraCapturer reports an error that
        // the camera is not running.
        boolean wasRunning = running;
        stopCapture();
        cameraName = name;
        if (wasRunning) {
            startCapture(width, height, framerate);
        }
        if (switchEventsHandler != null) {
            switchEventsHandler.onCameraSwitchDone(enumerator.isFrontFacing(name));
        }
    }

    private void reportSwitchError(String error, CameraSwitchHandler handler) {
        Logging.e("CameraCapturer", error);
        if (handler != null) {
            handler.onCameraSwitchError(error);
        }
    }
}
