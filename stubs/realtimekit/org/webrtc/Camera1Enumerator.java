// Stand-in for native WebRTC's Camera1Enumerator (no media flows): lists the cameras of the old
// android.hardware.Camera API, with their facing and preview formats.
package realtimekit.org.webrtc;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class Camera1Enumerator implements CameraEnumerator {
    private final boolean captureToTexture;

    public Camera1Enumerator() {
        this(true);
    }

    public Camera1Enumerator(boolean captureToTexture) {
        this.captureToTexture = captureToTexture;
    }

    /** Names look like "Camera 1, Facing front, Orientation 270". */
    @Override
    public String[] getDeviceNames() {
        List<String> names = new ArrayList<>();
        for (int index = 0; index < Camera.getNumberOfCameras(); index++) {
            Camera.CameraInfo info = cameraInfo(index);
            if (info != null) {
                String facing = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back";
                names.add("Camera " + index + ", Facing " + facing + ", Orientation " + info.orientation);
            }
        }
        return names.toArray(new String[0]);
    }

    private static Camera.CameraInfo cameraInfo(int index) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(index, info);
            return info;
        } catch (Exception e) {
            Logging.e("Camera1Enumerator", "getCameraInfo failed on index " + index + ": " + e);
            return null;
        }
    }

    private int cameraIndex(String deviceName) {
        String[] names = getDeviceNames();
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(deviceName)) {
                return Integer.parseInt(names[i].substring("Camera ".length(), names[i].indexOf(',')));
            }
        }
        throw new IllegalArgumentException("No such camera: " + deviceName);
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        Camera.CameraInfo info = cameraInfo(cameraIndex(deviceName));
        return info != null && info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @Override
    public boolean isBackFacing(String deviceName) {
        Camera.CameraInfo info = cameraInfo(cameraIndex(deviceName));
        return info != null && info.facing == Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    /** Every preview size paired with each preview fps range; the camera is opened briefly. */
    @Override
    public List<CameraEnumerationAndroid.CaptureFormat> getSupportedFormats(String deviceName) {
        List<CameraEnumerationAndroid.CaptureFormat> formats = new ArrayList<>();
        Camera camera = null;
        try {
            camera = Camera.open(cameraIndex(deviceName));
            Camera.Parameters parameters = camera.getParameters();
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                for (int[] range : parameters.getSupportedPreviewFpsRange()) {
                    formats.add(new CameraEnumerationAndroid.CaptureFormat(size.width, size.height,
                            range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX], range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]));
                }
            }
        } catch (RuntimeException e) {
            Logging.e("Camera1Enumerator", "Open camera failed on " + deviceName + ": " + e);
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
        return formats;
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        // The captureToTexture flag plays no part in the capturer made here, unlike WebRTC, whose
        // Camera1Enumerator passes it to the Camera1Capturer it creates.
        return new CameraCapturer(deviceName, eventsHandler, this);
    }
}
