/*
 * Declares the operations a track renderer offers: enabling with formats and a sample stream,
 * replacing the stream, rendering at a position, start and stop, disable and reset. It also
 * declares queries for state, readiness, track type and reading position. Only setPlaybackSpeed,
 * enableMayRenderStartOfStream and release have bodies. Those bodies do nothing, so implementers
 * need not override them.
 */
package unnamed;

public interface MediaRenderer extends RendererMessageTarget {
    default void setPlaybackSpeed(float currentSpeed, float targetSpeed) {
    }

    default void enableMayRenderStartOfStream() {
    }

    default void release() {
    }

    RendererClock getMediaClock();

    void enable(RendererConfig configuration, TrackFormat[] formats, TrackSampleStream stream, boolean joining, boolean mayRenderStart, long positionUs, long offsetUs, PeriodId periodId);

    RendererCaps getCapabilities();

    boolean isEnded();

    boolean isReady();

    int getState();

    void setTimeline(PlaybackTimeline timeline);

    String getName();

    boolean hasReadStreamToEnd();

    void render(long positionUs, long elapsedRealtimeUs) throws RenderingException;

    void replaceStream(TrackFormat[] formats, TrackSampleStream stream, long positionUs, long offsetUs, PeriodId periodId);

    void disable();

    TrackSampleStream getStream();

    int getTrackType();

    void reset();

    void maybeThrowStreamError();

    void start();

    void stop();

    void handleMessage(int index, MessagePayload messagePayload, HandlerFactory2 handlerFactory);

    void setCurrentStreamFinal();

    long getReadingPositionUs();

    void resetPosition(long positionUs);

    boolean isCurrentStreamFinal();
}
