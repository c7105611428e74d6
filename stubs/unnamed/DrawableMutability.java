// Stand-in for appcompat's DrawableUtils.canSafelyMutateDrawable: a drawable may be mutated unless a
// drawable it holds may not.
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.DrawableWrapper;

public final class DrawableMutability {
    private DrawableMutability() {
    }

    public static boolean canSafelyMutate(Drawable drawable) {
        if (drawable instanceof DrawableContainer) {
            Drawable.ConstantState state = drawable.getConstantState();
            if (state instanceof DrawableContainer.DrawableContainerState) {
                for (Drawable child : ((DrawableContainer.DrawableContainerState) state).getChildren()) {
                    if (child != null && !canSafelyMutate(child)) {
                        return false;
                    }
                }
            }
        } else if (drawable instanceof DrawableWrapper) {
            // Follows every platform DrawableWrapper, InsetDrawable too from API 23, whereas
            // appcompat never looks inside an InsetDrawable.
            Drawable inner = ((DrawableWrapper) drawable).getDrawable();
            return inner == null || canSafelyMutate(inner);
        }
        return true;
    }
}
