package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/** A media track as handed around by the transports, with its ready state (TrackLive or TrackEnded). */
public interface TrackHandle {
    StateFlow<Object> getReadyStates();

    default Object getReadyState() {
        return getReadyStates().getValue();
    }
}
