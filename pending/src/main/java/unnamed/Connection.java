package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Combines CoroutineOwner and Observable and declares no members of its own.
 */
public interface Connection extends CoroutineScope, Observable {}
