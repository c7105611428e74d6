package unnamed;

/**
 * Declares no members; all of its behaviour comes from StatelessOperationBase.
 */
public final class PlaceholderOperation extends StatelessOperationBase {
}
