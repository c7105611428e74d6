/*
 * Builds a JsonNames annotation at run time whose methods follow the
 * java.lang.annotation.Annotation contract, so it compares and hashes like any other JsonNames
 * instance.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Arrays;

import kotlinx.serialization.json.JsonNames;

/** An annotation instance built at run time; kind 1 is JsonNames (the other names a JSON value may arrive under). */
public final class SerialNameAnnotation implements JsonNames {
    public final int kind;
    private final String[] names;

    public SerialNameAnnotation(int kind, String[] names) {
        this.kind = kind;
        this.names = names;
    }

    @Override
    public String[] names() {
        // Returns a copy, so callers cannot change the stored names.
        return names.clone();
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return JsonNames.class;
    }

    @Override
    public boolean equals(Object other) {
        // Only the names array is compared, as the contract compares member values, and kind plays
        // no part.
        return other instanceof JsonNames && Arrays.equals(names, ((JsonNames) other).names());
    }

    @Override
    public int hashCode() {
        // Per the contract, this is 127 times the member name's hash, XOR the array's hash.
        return (127 * "names".hashCode()) ^ Arrays.hashCode(names);
    }

    @Override
    public String toString() {
        return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(names) + ")";
    }
}
