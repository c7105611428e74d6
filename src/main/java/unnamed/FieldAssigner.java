package unnamed;

/** Sets a parsed value into a container; gives back the other value already there, or null when set. */
public interface FieldAssigner {
    Object c(Object container, Object value);
}
