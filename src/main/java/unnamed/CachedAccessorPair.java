/*
 * Wraps the base accessor pair. It calls the superclass builder accessors once, during
 * construction, and the overrides return those stored results, so later calls never reach the
 * superclass methods.
 */
package unnamed;

import java.util.List;

public final class CachedAccessorPair extends AccessorPairBase {
    public final PrimaryBuilder primaryBuilder;
    public final SecondaryBuilder secondaryBuilder;

    // Caches the values the superclass computes at construction time.
    public CachedAccessorPair(List list) {
        super(list);
        // Null-checks list only after the superclass constructor has already received it.
        list.getClass();
        this.primaryBuilder = super.primaryBuilder();
        this.secondaryBuilder = super.secondaryBuilder();
    }

    @Override
    public final PrimaryBuilder primaryBuilder() {
        return this.primaryBuilder;
    }

    @Override
    public final SecondaryBuilder secondaryBuilder() {
        return this.secondaryBuilder;
    }
}
