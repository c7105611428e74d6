/*
 * Returns the shared ModelSerializer.INSTANCE from serializer(), typed as a raw KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ConsumePeerResponseSerializer {
   public final KSerializer serializer() {
      return ModelSerializer.INSTANCE;
   }
}
