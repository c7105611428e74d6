package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An entry of a participant dispatch set, handed to the set's callbacks; as a joined peer of the
 * room controller, its id and its producers by source (one of each).
 */
public class Participant {
    public String id;
    public final Map<MediaSourceType, RemoteProducer> producers = new LinkedHashMap<>();

    public Participant() {
    }

    public Participant(String id) {
        this.id = id;
    }
}
