package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/** Makes the coroutine scopes that media objects run their work on. */
public final class ScopeFactory {
    private ScopeFactory() {
    }

    /** A scope on the default dispatcher whose jobs fail independently. */
    public static CoroutineScope create() {
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob((Job) null).plus(Dispatchers.getDefault()));
    }
}
