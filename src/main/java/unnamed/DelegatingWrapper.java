/*
 * Holds a SourceDelegate so it can be passed wherever a DelegateSource is expected.
 */
package unnamed;

public final class DelegatingWrapper implements DelegateSource {
    public final SourceDelegate delegate;

    public DelegatingWrapper(SourceDelegate sourceDelegate) {
        this.delegate = sourceDelegate;
    }
}
