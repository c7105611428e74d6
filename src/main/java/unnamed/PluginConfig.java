/*
 * Holds a plugin's access-control setting as a kotlinx-serialization value, with equality, hash
 * and text all based on that one string.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class PluginConfig {
   public static final PluginConfigCompanion Companion = new PluginConfigCompanion();
   public final String accessControl;

   public PluginConfig(int $seen1, String accessControl) {
      // a missing field falls back to full access
      if ((1 & $seen1) == 0) {
         // Example: $seen1 of 0 gives FULL_ACCESS. $seen1 of 1 keeps the passed value, whatever it
         // is.
         this.accessControl = "FULL_ACCESS";
      } else {
         this.accessControl = accessControl;
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PluginConfig)) {
         return false;
      } else {
         PluginConfig config = (PluginConfig)other;
         return ObjectsUtil.areEqual(this.accessControl, config.accessControl);
      }
   }

   @Override
   public final int hashCode() {
      return this.accessControl.hashCode();
   }

   @Override
   public final String toString() {
      return HashUtil.concat("PluginConfig(accessControl=", this.accessControl, ")");
   }
}
