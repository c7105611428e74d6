package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** p: the branch the compiled code reaches when a value matches none of its cases. */
public final class cf0 {
    private cf0() {
    }

    public static void p() {
        throw new NoWhenBranchMatchedException();
    }
}
