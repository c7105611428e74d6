/*
 * Holds eleven int values in the static attributes array, filled once when the class initializes.
 */
package unnamed;

public abstract class StyleableAttributes {
   public static final int[] attributes;

   static {
      attributes = new int[]{16842948, 16842993, 2130903187, 2130903188, 2130903189, 2130903190, 2130903191, 2130903233, 2130903308, 2130903329, 2130903342};
   }
}
