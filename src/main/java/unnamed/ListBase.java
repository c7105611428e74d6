package unnamed;

/**
 * Base of the list helpers (ListHelpersKt): a part of one static helper chain that adds no members
 * of its own.
 */
public abstract class ListBase {
}
