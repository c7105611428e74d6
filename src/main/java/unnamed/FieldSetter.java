package unnamed;

/** Sets a parsed number into a container; gives back the other value already there, or null when set. */
public interface FieldSetter {
    Object assign(Object target, Integer value);
}
