package unnamed;

/** A value by index. */
public interface IndexedLookup {
    Object get(Integer index);
}
