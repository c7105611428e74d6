/*
 * Holds one parsed adaptation set as final fields; each list is kept exactly as the constructor
 * receives it.
 */
package unnamed;

import java.util.List;

/**
 * A set of interchangeable DASH representations of one type, with its descriptors.
 */
public final class AdaptationSet {
    public final long id;
    public final int type;
    public final List representations;
    public final List accessibilityDescriptors;
    public final List essentialDescriptors;
    public final List supplementalDescriptors;

    /**
     * No argument is checked or copied here, so changing a passed list afterwards also changes
     * what this set shows.
     */
    public AdaptationSet(long id, int type, List representations, List accessibilityDescriptors, List essentialDescriptors, List supplementalDescriptors) {
        this.id = id;
        this.type = type;
        this.representations = representations;
        this.accessibilityDescriptors = accessibilityDescriptors;
        this.essentialDescriptors = essentialDescriptors;
        this.supplementalDescriptors = supplementalDescriptors;
    }
}
