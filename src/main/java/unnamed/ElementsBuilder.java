/*
 * Collects the named elements of a serial descriptor in the order they are registered. Keys,
 * descriptors, per-element extras and flags sit in four parallel lists that share one index, and
 * keySet rejects duplicate names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ElementsBuilder {
    public final String name;
    public List annotations;
    public final ArrayList keys;
    public final HashSet keySet;
    public final ArrayList elements;
    public final ArrayList extras;
    public final ArrayList flags;

    public ElementsBuilder(String name) {
        this.name = name;
        this.annotations = EmptyList.INSTANCE;
        this.keys = new ArrayList();
        this.keySet = new HashSet();
        this.elements = new ArrayList();
        this.extras = new ArrayList();
        this.flags = new ArrayList();
    }

    /** Adds the element, as the polymorphic descriptor's builder names it. */
    public static void element(ElementsBuilder which, String key, SerialDescriptor value) {
        register(which, key, value);
    }

    /**
     * The key goes into keySet first, so a repeated name throws IllegalArgumentException before
     * any list changes and the four lists stay the same length. Each new element gets an empty
     * extras list and a false flag.
     */
    public static void register(ElementsBuilder which, String key, SerialDescriptor value) {
        if (!which.keySet.add(key)) {
            String message = ParsingUtilsKt.build("Element with name '", key, "' is already registered in ").append(which.name).toString();
            throw new IllegalArgumentException(message.toString());
        } else {
            which.keys.add(key);
            which.elements.add(value);
            which.extras.add(EmptyList.INSTANCE);
            which.flags.add(false);
        }
    }
}
