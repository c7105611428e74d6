package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/**
 * Static checks and look-ups shared by several callers.
 */
public final class Checks {
    private Checks() {
    }

    /** The activity the context is or wraps, or null when there is none. */
    public static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * The undispatched coroutine that called the continuation's frame, when the context carries
     * the undispatched marker; it keeps the context and old thread value so that it restores them
     * itself (kotlinx's updateUndispatchedCompletion). The walk stops at a dispatched coroutine.
     */
    public static ThreadLocalDispatchedContinuation findUndispatched(Continuation continuation, CoroutineContext context, Object oldValue) {
        if (!(continuation instanceof CoroutineStackFrame) || context.get(CoroutineKey.MARKER) == null) {
            return null;
        }
        CoroutineStackFrame frame = (CoroutineStackFrame) continuation;
        while (!(frame instanceof kotlinx.coroutines.DispatchedCoroutine) && (frame = frame.getCallerFrame()) != null) {
            if (frame instanceof ThreadLocalDispatchedContinuation) {
                ((ThreadLocalDispatchedContinuation) frame).setThreadLocal(context, oldValue);
                return (ThreadLocalDispatchedContinuation) frame;
            }
        }
        return null;
    }

    /** Throws IllegalStateException when the condition is false. */
    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean condition) {
        check(condition);
    }

    /** Throws IllegalArgumentException when the condition is false. */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void require(boolean condition) {
        checkArgument(condition);
    }

    /** The value, or an IllegalStateException with the message when it is null. */
    public static <T> T ensureNotNull(T value, String message) {
        if (value == null) {
            throw new IllegalStateException(message);
        }
        return value;
    }
}
