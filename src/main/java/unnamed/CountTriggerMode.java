/*
 * Three constants, NEVER, IF_NONZERO and ALWAYS, with no fields or behaviour of their own.
 */
package unnamed;

public enum CountTriggerMode {
    NEVER,
    IF_NONZERO,
    ALWAYS;

    CountTriggerMode() {
    }
}
