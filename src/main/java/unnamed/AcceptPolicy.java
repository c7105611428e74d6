/*
 * Four serializable policy constants with a Companion and a lazily built value created from
 * DependencyProvider(12).
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum AcceptPolicy {
    SKIP,
    ON_ACCEPT,
    SKIP_ON_ACCEPT,
    ON_PRIVILEGED_USER_ENTRY;

    public static final AcceptPolicyCompanion Companion = new AcceptPolicyCompanion();
    public static final Lazy policyLazy;

    static {
        Lazy lazyValue;
        // With PUBLICATION, several threads may run the initializer at once, but only the first
        // stored result is kept and returned to all of them.
        lazyValue = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DependencyProvider(12));
        policyLazy = lazyValue;
    }

    AcceptPolicy() {
    }
}
