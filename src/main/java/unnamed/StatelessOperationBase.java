package unnamed;

/** Base of operations that carry no state of their own. */
public abstract class StatelessOperationBase {
}
