/*
 * Starts camera capture through WebRTC. On the first start it creates a surface texture helper
 * from the shared EGL context and initializes the lazily built video capturer with that helper and
 * the video source's observer. It then picks the supported resolution and frame-rate range nearest
 * the request and starts the capturer with them. The chosen width, height and fps are written back
 * into captureFormat. The helper field doubles as the started flag, so a call while it is set
 * raises an error.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.List;

import realtimekit.org.webrtc.CameraEnumerationAndroid;
import realtimekit.org.webrtc.CameraEnumerator;
import realtimekit.org.webrtc.EglBase;
import realtimekit.org.webrtc.Size;
import realtimekit.org.webrtc.SurfaceTextureHelper;
import realtimekit.org.webrtc.VideoCapturer;
import realtimekit.org.webrtc.VideoSource;

public abstract class CameraCapturer {
    public CapturerHandle capturer;
    public CaptureSettings captureFormat;
    public final Lazy videoCapturer;
    public final VideoSource videoSource;
    public SurfaceTextureHelper textureHelper;

    public CameraCapturer(VideoSource videoSource) {
        this.videoSource = videoSource;
        this.captureFormat = new CaptureSettings(null, null, null, null, null);
        this.capturer = new DefaultCapturerHandle();
        // Built on first getValue; startCapture calls initialize on it before startCapture.
        this.videoCapturer = LazyKt.lazy(new IndexedLambda(13, this));
    }

    public final void startCapture() {
        try {
            SurfaceTextureHelper surfaceTextureHelper = this.textureHelper;
            // A null helper means capture has not started. Any other value skips to the "already
            // started" raise.
            if (surfaceTextureHelper == null) {
                WebRtcFactoryHolder webRtcFactoryHolder = WebRtcFactoryHolder.INSTANCE;
                EglBase eglBase = WebRtcFactoryHolder.getEglBase();
                eglBase.getClass();
                SurfaceTextureHelper surfaceTextureHelper2 = SurfaceTextureHelper.create("VideoCapturerTextureHelper", eglBase.getEglBaseContext());
                this.textureHelper = surfaceTextureHelper2;
                Lazy lazyValue = this.videoCapturer;
                ((VideoCapturer) lazyValue.getValue()).initialize(surfaceTextureHelper2, WebRtcFactoryHolder.appContext(), this.videoSource.getCapturerObserver());
                // The request and the enumerator come from the VideoSourceAdapter subclass, so
                // this cast requires the object to be one.
                VideoSourceAdapter source = (VideoSourceAdapter) this;
                TrackRequest request = source.request;
                ConstraintValue widthConstraint = request.width;
                // A missing width or height constraint falls back to 640x480.
                int requestedWidth = widthConstraint != null ? ((Integer) CommonUtils.resolve(widthConstraint)).intValue() : 640;
                ConstraintValue heightConstraint = request.height;
                int requestedHeight = heightConstraint != null ? ((Integer) CommonUtils.resolve(heightConstraint)).intValue() : 480;
                // captureFormat must already name the device. Without a name the call reaches the
                // "Required value was null." raise further down, after initialize has run.
                String deviceName = source.captureFormat.deviceName;
                if (deviceName != null) {
                    CameraEnumerator enumerator = source.enumerator;
                    Iterable supportedFormats = enumerator.getSupportedFormats(deviceName);
                    List emptyList = EmptyItems.INSTANCE;
                    List sizes;
                    if (supportedFormats != null) {
                        // Each supported capture format becomes a Size of its width and height. A
                        // null format list counts as empty.
                        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(supportedFormats, 10));
                        sizes = arrayList;
                        for (CameraEnumerationAndroid.CaptureFormat format : (Iterable<CameraEnumerationAndroid.CaptureFormat>) supportedFormats) {
                            arrayList.add(new Size(format.width, format.height));
                        }
                    } else {
                        sizes = emptyList;
                    }
                    // With no sizes, the helper is cleared and disposed before the throw, so a
                    // later startCapture passes the null check and can try again.
                    if (sizes.isEmpty()) {
                        int code = PermissionDeniedException.code;
                        this.textureHelper = null;
                        surfaceTextureHelper2.dispose();
                        throw ConsumerUtils.unsupportedConfiguration(request);
                    }
                    // Picks the supported size nearest the requested width and height.
                    Size closestSupportedSize = CameraEnumerationAndroid.getClosestSupportedSize(sizes, requestedWidth, requestedHeight);
                    closestSupportedSize.getClass();
                    ConstraintValue frameRateConstraint = request.frameRate;
                    // A frame-rate constraint resolves to a Double. Without one, the target is 30.
                    Number frameRate = frameRateConstraint != null ? (Number) (Double) CommonUtils.resolve(frameRateConstraint) : Integer.valueOf(30);
                    String deviceName2 = source.captureFormat.deviceName;
                    if (deviceName2 != null) {
                        // Formats are queried again, this time for their frame-rate ranges.
                        // emptyList is reused: it holds the ranges, or stays the shared empty list
                        // when none come back.
                        Iterable supportedFormats2 = enumerator.getSupportedFormats(deviceName2);
                        if (supportedFormats2 != null) {
                            ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(supportedFormats2, 10));
                            emptyList = arrayList2;
                            for (CameraEnumerationAndroid.CaptureFormat captureFormat : (Iterable<CameraEnumerationAndroid.CaptureFormat>) supportedFormats2) {
                                arrayList2.add(captureFormat.framerate);
                            }
                        }
                        // No ranges fails the same way as no sizes, with the helper disposed
                        // first.
                        if (emptyList.isEmpty()) {
                            int code = PermissionDeniedException.code;
                            this.textureHelper = null;
                            surfaceTextureHelper2.dispose();
                            throw ConsumerUtils.unsupportedConfiguration(request);
                        }
                        int targetFrameRate = frameRate.intValue();
                        // WebRTC framerate ranges are in thousandths of a frame per second, so min
                        // and max are divided by 1000 before the target is bounded to them. For
                        // example, target 30 with a range of 15000..24000 gives fps 24.
                        CameraEnumerationAndroid.CaptureFormat.FramerateRange closestSupportedFramerateRange = CameraEnumerationAndroid.getClosestSupportedFramerateRange(emptyList, targetFrameRate);
                        int fps = Serialization.coerceIn(targetFrameRate, closestSupportedFramerateRange.min / 1000, closestSupportedFramerateRange.max / 1000);
                        CaptureSettings settings = this.captureFormat;
                        int width = closestSupportedSize.width;
                        int height = closestSupportedSize.height;
                        // Replaces captureFormat with a copy that carries the chosen fps, height
                        // and width.
                        this.captureFormat = CaptureSettings.copy(settings, null, null, (double) fps, height, width, 7871);
                        ((VideoCapturer) lazyValue.getValue()).startCapture(closestSupportedSize.width, closestSupportedSize.height, fps);
                        return;
                    }
                    // Reached only if the device name read again here is null.
                    ErrorUtils.raise("Required value was null.");
                    return;
                }
                ErrorUtils.raise("Required value was null.");
                return;
            }
            // A helper that is already set means capture is running.
            ErrorUtils.raise("Video capturer already started");
        } catch (Throwable th) {
            // Every throwable, checked or not, leaves unchanged through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
