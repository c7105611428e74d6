package unnamed;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * Value equality for the SDP models: two models are equal when they are of the same class and all
 * their public fields are equal; hashCode and toString read the same fields.
 */
public abstract class SdpModel {
   private Object[] values() {
      Field[] fields = getClass().getFields();
      Object[] values = new Object[fields.length];
      try {
         for (int i = 0; i < fields.length; i++) {
            values[i] = fields[i].get(this);
         }
      } catch (IllegalAccessException e) {
         throw new IllegalStateException(e);
      }
      return values;
   }

   @Override
   public boolean equals(Object other) {
      return other != null && other.getClass() == getClass() && Arrays.deepEquals(values(), ((SdpModel) other).values());
   }

   @Override
   public int hashCode() {
      return Arrays.deepHashCode(values());
   }

   @Override
   public String toString() {
      return getClass().getSimpleName() + Arrays.deepToString(values());
   }
}
