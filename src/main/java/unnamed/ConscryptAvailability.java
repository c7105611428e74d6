package unnamed;

import org.conscrypt.Conscrypt;

/**
 * Whether Conscrypt is on the class path, its native library loads, and it is version 2.1.0 or
 * later.
 */
public final class ConscryptAvailability {
    public static final boolean AVAILABLE;

    static {
        boolean available;
        try {
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptAvailability.class.getClassLoader());
            if (Conscrypt.isAvailable()) {
                Conscrypt.Version version = Conscrypt.version();
                available = version.major() != 2 ? version.major() > 2 : version.minor() != 1 ? version.minor() > 1 : version.patch() >= 0;
            } else {
                available = false;
            }
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            available = false;
        }
        AVAILABLE = available;
    }

    private ConscryptAvailability() {
    }
}
