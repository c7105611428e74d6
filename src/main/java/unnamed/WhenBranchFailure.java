package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** p: the branch the compiled code reaches when a value matches none of its cases. */
public final class WhenBranchFailure {
    private WhenBranchFailure() {
    }

    public static void p() {
        throw new NoWhenBranchMatchedException();
    }
}
