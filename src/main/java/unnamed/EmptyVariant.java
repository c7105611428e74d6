/*
 * A subclass of SealedBase that declares no members of its own.
 */
package unnamed;

public final class EmptyVariant extends SealedBase {}
