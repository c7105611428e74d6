package unnamed;

/** Common supertype of callback interfaces. */
public interface BaseListener {
}
