package unnamed;

import java.util.List;

/**
 * A period of a DASH manifest: its id, start, adaptation sets and event streams.
 */
public final class Period {
    public final String id;
    public final long startUs;
    public final List adaptationSets;
    public final List eventStreams;

    public Period(String id, long startUs, List adaptationSets, List eventStreams) {
        this.id = id;
        this.startUs = startUs;
        this.adaptationSets = adaptationSets;
        this.eventStreams = eventStreams;
    }
}
