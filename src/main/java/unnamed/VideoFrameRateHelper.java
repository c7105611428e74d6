package unnamed;

import android.view.Surface;

public abstract class VideoFrameRateHelper {
   public static void setVideoFrameRate(Surface surface, float frameRate) {
      // a frame rate of 0 uses the default compatibility, any other the fixed-source one
      int compatibility = frameRate == 0.0F ? 0 : 1;
      try {
         surface.setFrameRate(frameRate, compatibility);
      } catch (IllegalStateException e) {
         ObjectsUtil.warn("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
      }
   }
}
