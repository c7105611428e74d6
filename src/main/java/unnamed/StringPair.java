/*
 * An immutable key-value pair of strings; the constructor throws NullPointerException if either
 * one is null.
 */
package unnamed;

public final class StringPair {
    public final String key;
    public final String value;

    public StringPair(String key, String value) {
        key.getClass();
        value.getClass();
        this.key = key;
        this.value = value;
    }
}
