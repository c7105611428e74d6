package unnamed;

/**
 * Combines CoroutineOwner and Observable and declares no members of its own.
 */
public interface Connection extends CoroutineOwner, Observable {}
