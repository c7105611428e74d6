/*
 * A Violation reporting an attempt to overwrite an existing value; its message quotes that value
 * through its toString.
 */
package unnamed;

import java.util.HashMap;

public final class OverwriteViolation implements Violation {
    public final Object value;

    public OverwriteViolation(Object obj) {
        this.value = obj;
    }

    public OverwriteViolation() {
        // With no value given, a fresh Object is used, so the message shows that object's default
        // toString.
        this(new Object());
    }

    public static PolicyResult checkPolicy(CoroutineScopes coroutineScopes) {
        new ListenerRegistry(26, false);
        coroutineScopes.getClass();
        new HashMap<>();
        throw null;
    }

    public HandleResult handle(WriteRequest writeRequest) {
        writeRequest.value.getClass();
        writeRequest.value.getClass();
        // The request's value is null-checked, then the default result is returned.
        return HandleResult.DEFAULT;
    }

    @Override
    public String message() {
        return "attempted to overwrite the existing value '" + this.value + "'";
    }
}
