/*
 * Holds three fixed int arrays; tintAttrs repeats two values of indicatorAttrs and one of
 * themeAttrs, so the sets overlap.
 */
package unnamed;

public abstract class AttrIds {
    public static final int[] indicatorAttrs = {2130903198, 2130903199, 2130903200, 2130903201, 2130903202, 2130903203, 2130903204,
            2130903205};
    public static final int[] themeAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903196, 2130903206, 2130903207,
            2130903208, 2130903405};
    public static final int[] tintAttrs = {2130903204, 2130903205, 2130903207};

}
