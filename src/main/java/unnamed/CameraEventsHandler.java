/*
 * Receives the WebRTC camera capturer's lifecycle callbacks and only logs them. Errors go out at
 * Error level, disconnects and freezes at Warn, and opening, first frame and close go through
 * LogUtil.d. It keeps the video source it was built for.
 */
package unnamed;

import realtimekit.org.webrtc.CameraVideoCapturer;

/** Logs the camera events of a local video track's capturer (the source it was created for). */
public final class CameraEventsHandler implements CameraVideoCapturer.CameraEventsHandler {
    public final VideoSourceAdapter source;

    public CameraEventsHandler(VideoSourceAdapter source) {
        this.source = source;
    }

    /**
     * The capturer's text is appended as is; a null description prints as "null".
     */
    @Override
    public void onCameraError(String errorDescription) {
        LogUtil.log("Camera error: " + errorDescription, LogLevel.Error, null);
    }

    @Override
    public void onCameraDisconnected() {
        LogUtil.log("Camera disconnected", LogLevel.Warn, null);
    }

    @Override
    public void onCameraFreezed(String errorDescription) {
        LogUtil.log("Camera frozen: " + errorDescription, LogLevel.Warn, null);
    }

    @Override
    public void onCameraOpening(String cameraName) {
        LogUtil.d("Camera opening: " + cameraName);
    }

    @Override
    public void onFirstFrameAvailable() {
        LogUtil.d("Camera first frame available");
    }

    @Override
    public void onCameraClosed() {
        LogUtil.d("Camera closed");
    }
}
