package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Holds one cached serializer, fixed at construction and never replaced.
 */
public final class StateHolder {
    public final KSerializer state;

    public StateHolder(KSerializer state) {

        this.state = state;
    }
}
