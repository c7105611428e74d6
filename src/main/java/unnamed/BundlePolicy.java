/*
 * Three bundle policy constants, with ordinals 0 to 2 in declaration order.
 */
package unnamed;

public enum BundlePolicy {
    Balanced, MaxBundle, MaxCompat
}
