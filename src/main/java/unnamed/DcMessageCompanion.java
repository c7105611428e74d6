/*
 * Gives callers of DcMessage's companion the one shared DcMessageSerializer object.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/** Companion object of DcMessage. */
public final class DcMessageCompanion {
    public final KSerializer serializer() {
        return DcMessageSerializer.INSTANCE;
    }
}
