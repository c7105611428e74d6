package unnamed;

/** A filter that can be wrapped with an action by DelegatingFilter. */
public interface Filter {
}
