// Stand-in for native WebRTC's Camera2Enumerator (no media flows): lists the cameras that the
// Camera2 CameraManager reports, with their facing and output formats.
package realtimekit.org.webrtc;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Range;

import java.util.ArrayList;
import java.util.List;

public class Camera2Enumerator implements CameraEnumerator {
    private final CameraManager cameraManager;

    public Camera2Enumerator(Context context) {
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    /** False when any camera runs at the LEGACY hardware level or the cameras can't be read. */
    public static boolean isSupported(Context context) {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            for (String id : manager.getCameraIdList()) {
                Integer level = manager.getCameraCharacteristics(id).get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                if (level == null || level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            Logging.e("Camera2Enumerator", "Camera access exception: " + e);
            return false;
        }
    }

    @Override
    public String[] getDeviceNames() {
        try {
            return cameraManager.getCameraIdList();
        } catch (Exception e) {
            Logging.e("Camera2Enumerator", "Camera access exception: " + e);
            return new String[0];
        }
    }

    private CameraCharacteristics characteristics(String deviceName) {
        try {
            return cameraManager.getCameraCharacteristics(deviceName);
        } catch (Exception e) {
            Logging.e("Camera2Enumerator", "Camera access exception: " + e);
            return null;
        }
    }

    private boolean facing(String deviceName, int lensFacing) {
        CameraCharacteristics characteristics = characteristics(deviceName);
        Integer facing = characteristics != null ? characteristics.get(CameraCharacteristics.LENS_FACING) : null;
        return facing != null && facing == lensFacing;
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return facing(deviceName, CameraCharacteristics.LENS_FACING_FRONT);
    }

    @Override
    public boolean isBackFacing(String deviceName) {
        return facing(deviceName, CameraCharacteristics.LENS_FACING_BACK);
    }

    /** Every SurfaceTexture output size, paired with each auto-exposure target fps range. */
    @Override
    public List<CameraEnumerationAndroid.CaptureFormat> getSupportedFormats(String deviceName) {
        List<CameraEnumerationAndroid.CaptureFormat> formats = new ArrayList<>();
        CameraCharacteristics characteristics = characteristics(deviceName);
        if (characteristics == null) {
            return formats;
        }
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Range<Integer>[] fpsRanges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        android.util.Size[] sizes = map != null ? map.getOutputSizes(SurfaceTexture.class) : null;
        if (sizes == null || fpsRanges == null) {
            return formats;
        }
        // Each output size is paired here with each auto-exposure fps range, and the 1000 scale is
        // chosen per range. WebRTC's Camera2Enumerator instead gives one format per size. That
        // format runs from 0 to the fastest rate the size's minimum frame duration allows, and the
        // scale for all ranges comes from the first range.
        for (android.util.Size size : sizes) {
            for (Range<Integer> range : fpsRanges) {
                // Some devices report fps ranges already multiplied by 1000.
                int factor = range.getUpper() < 1000 ? 1000 : 1;
                formats.add(new CameraEnumerationAndroid.CaptureFormat(size.getWidth(), size.getHeight(),
                        range.getLower() * factor, range.getUpper() * factor));
            }
        }
        return formats;
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new CameraCapturer(deviceName, eventsHandler, this);
    }
}
