package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Combines a coroutine scope with Observable and adds no members.
 */
public interface ConnectionOwner extends CoroutineScope, Observable {}
