/*
 * Single-method test whose apply says whether an object matches.
 */
package unnamed;

public interface Predicate {
    boolean apply(Object obj);
}
