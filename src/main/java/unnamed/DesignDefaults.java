/*
 * Holds one constant, DEFAULT, set to CoroutineKeys.F.
 */
package unnamed;

public interface DesignDefaults {
    public static final CoroutineKeys DEFAULT = CoroutineKeys.F;
}
