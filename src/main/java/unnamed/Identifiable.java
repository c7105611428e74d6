/*
 * Contract for values that expose an integer code and a name.
 */
package unnamed;

public interface Identifiable {
    int getCode();

    String getName();
}
