/*
 * Runnable whose constructor discards both arguments and whose run leaves all state untouched.
 */
package unnamed;

public final class EmptyRunnable implements Runnable {
    public EmptyRunnable(AppContext listener, int iter) {
    }

    @Override // java.lang.Runnable
    public final void run() {
        // intentionally does nothing
    }
}
