package unnamed;

/** Common supertype of components with a lifecycle. */
public interface ComponentBase {
}
