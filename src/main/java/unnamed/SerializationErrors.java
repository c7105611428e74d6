package unnamed;

import kotlinx.serialization.UnknownFieldException;

/**
 * Throw helper of the generated serializers: an element index their descriptor does not have.
 */
public final class SerializationErrors {
    private SerializationErrors() {
    }

    public static void throwUnknownField(int index) {
        throw new UnknownFieldException(index);
    }
}
