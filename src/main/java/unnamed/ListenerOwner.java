package unnamed;

/** Common supertype of the types that hold listeners. */
public interface ListenerOwner {
}
