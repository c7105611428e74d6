/*
 * Pairs an action with a delegate filter. Wrapping another DelegatingFilter takes that filter's
 * delegate, so a delegate is never itself a DelegatingFilter.
 */
package unnamed;

public final class DelegatingFilter implements Filter {
    public final Action action;
    public final Filter delegate;

    public DelegatingFilter(Filter delegate, Action action) {
        delegate.getClass();
        this.action = action;
        this.delegate = delegate instanceof DelegatingFilter ? ((DelegatingFilter) delegate).delegate : delegate;
    }
}
