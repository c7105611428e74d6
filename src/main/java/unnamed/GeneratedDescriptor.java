/*
 * Holds the two arrays of a class descriptor, which share one index. The name at elementNames[i]
 * belongs to the descriptor at elementDescriptors[i].
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** A class descriptor's elements: their names and descriptors, by index. */
public class GeneratedDescriptor {
    public final String[] elementNames;
    public final SerialDescriptor[] elementDescriptors;

    public GeneratedDescriptor(String[] elementNames, SerialDescriptor[] elementDescriptors) {
        this.elementNames = elementNames;
        this.elementDescriptors = elementDescriptors;
    }

    public SerialDescriptor getElementDescriptor(int index) {
        // No bounds check of its own is done. An index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return elementDescriptors[index];
    }
}
