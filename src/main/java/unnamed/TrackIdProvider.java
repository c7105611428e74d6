/*
 * Single-method contract that returns a raw Set of track ids.
 */
package unnamed;

import java.util.Set;

public interface TrackIdProvider {
    Set getTrackIds();
}
