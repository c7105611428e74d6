/*
 * Applies a RealtimeMediaController's video settings to request builders. Variant 0 takes a
 * TrackRequestBuilder and replaces its request four times through copyWithMask, setting facing
 * mode, width, height and frame rate, each as an ExactConstraint. The other variant takes a
 * StreamRequestBuilder. It wraps the current video track, or an all-null one, in a fresh
 * TrackRequestBuilder, runs variant 0 on it, and rebuilds the StreamRequest with the audio part
 * unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ConfigApplier implements Function1 {
    public final int variant;
    public final RealtimeMediaController config;

    public ConfigApplier(RealtimeMediaController config, int variant) {
        this.variant = variant;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                TrackRequestBuilder builder = (TrackRequestBuilder) obj;
                RealtimeMediaController config = this.config;
                FacingMode facing = config.videoEnabled ? FacingMode.User : FacingMode.Environment;
                // Each TrackRequestCopier.a call sets one field and passes null for the others. The final
                // constant differs per field and must stay paired with its argument slot.
                builder.request = TrackRequestCopier.copyWithMask(builder.request, new ExactConstraint(facing), null, null, null, 65503);
                // Width is read from field b and height from field a of the dimensions for
                // config.resolution; swapping them would swap the two constraints.
                Integer width = Integer.valueOf(MediaUtils.dimensionsForQuality(config.resolution).b);
                builder.request = TrackRequestCopier.copyWithMask(builder.request, null, null, new ExactConstraint(width), null, 65279);
                Integer height = Integer.valueOf(MediaUtils.dimensionsForQuality(config.resolution).a);
                builder.request = TrackRequestCopier.copyWithMask(builder.request, null, null, null, new ExactConstraint(height), 57343);
                // The frame rate is widened to a double, so 30 becomes 30.0.
                Double frameRate = (double) config.frameRate;
                builder.request = TrackRequestCopier.copyWithMask(builder.request, null, new ExactConstraint(frameRate), null, null, 65471);
                return Unit.INSTANCE;
            default:
                StreamRequestBuilder streamBuilder = (StreamRequestBuilder) obj;
                TrackRequest current = streamBuilder.request.video;
                // With no existing video settings, start from an TrackRequestCopier whose fields are all null.
                if (current == null) {
                    // Each variant-0 call then fills in its four fields over this empty request.
                    current = new TrackRequest(null, null, null, null);
                }
                TrackRequestBuilder videoBuilder = new TrackRequestBuilder();
                videoBuilder.request = current;
                // The nested applier shares this config, so both variants apply exactly the same
                // four settings.
                new ConfigApplier(this.config, 0).invoke(videoBuilder);
                StreamRequest previous = streamBuilder.request;
                TrackRequest video = videoBuilder.request;
                TrackRequest audio = previous.audio;
                // Only video is replaced; audio is carried over from the previous request as it
                // was, null included.
                streamBuilder.request = new StreamRequest(audio, video);
                return Unit.INSTANCE;
        }
    }
}
