/*
 * Base window-insets holder whose getters return fixed defaults: no system or gesture insets, not
 * round, not consumed, every type visible and no display cutout. Mandatory, tappable and waterfall
 * insets all follow getSystemInsets, so a subclass that overrides that one method changes all
 * four. The setters and applyToView do nothing here. equals and hashCode use the same five values
 * (roundness, consumption, system insets, gesture insets and cutout), which keeps them consistent.
 */
package unnamed;

import android.graphics.Insets;
import android.os.Build;
import android.view.View;

import java.util.Objects;

public class InsetsCompat {
   public static final int INITIAL_VALUE;
   public final InsetsImpl impl;

   static {
      INITIAL_VALUE = 0;
      // Picks the builder for the newest supported API level at or below the running one: 34, 31,
      // 30 or 29, and the base builder otherwise.
      int sdkInt = Build.VERSION.SDK_INT;
      // Builds an empty instance for the running API level and walks its impl chain
      (sdkInt >= 34 ? new InsetsImpl34() : sdkInt >= 31 ? new InsetsImpl31() : sdkInt >= 30 ? new InsetsImpl30() : sdkInt >= 29 ? new InsetsImpl29() : new InsetsImplBase())
            .build().impl.getImpl().impl.getConsumedInsets().impl.getStableInsets();
   }

   public InsetsCompat(InsetsImpl impl) {
      super();
      this.impl = impl;
   }

   /**
    * getImpl, getConsumedInsets and getStableInsets all return the wrapped impl unchanged in this
    * class.
    */
   public InsetsImpl getImpl() {
      return impl;
   }

   public InsetsImpl getConsumedInsets() {
      return impl;
   }

   public InsetsImpl getStableInsets() {
      return impl;
   }

   public void applyToView(View view) {
   }

   public DisplayCutoutCompat getDisplayCutout() {
      return null;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof InsetsCompat)) {
         return false;
      } else {
         InsetsCompat c = (InsetsCompat) obj;
         // Compares through the overridable getters, so subclasses are compared by the values they
         // report.
         return this.isRound() == c.isRound() && this.isConsumed() == c.isConsumed() && Objects.equals(this.getSystemInsets(), c.getSystemInsets()) && Objects.equals(this.getSystemGestureInsets(), c.getSystemGestureInsets()) && Objects.equals(this.getDisplayCutout(), c.getDisplayCutout());
      }
   }

   public Insets getMandatoryInsets() {
      return this.getSystemInsets();
   }

   public Insets getSystemGestureInsets() {
      return Insets.NONE;
   }

   public Insets getTappableInsets() {
      return this.getSystemInsets();
   }

   @Override
   public int hashCode() {
      return Objects.hash(this.isRound(), this.isConsumed(), this.getSystemInsets(), this.getSystemGestureInsets(), this.getDisplayCutout());
   }

   public Insets getSystemInsets() {
      return Insets.NONE;
   }

   public Insets getWaterfallInsets() {
      return this.getSystemInsets();
   }

   public boolean isConsumed() {
      return false;
   }

   public boolean isRound() {
      return false;
   }

   public boolean isVisible(int type) {
      return true;
   }

   public void setInsetsArray(Insets[] insetsArr) {
   }

   public void setRootInsets(InsetsImpl rootInsets) {
   }

   public void setSystemInsets(Insets insets) {
   }
}
