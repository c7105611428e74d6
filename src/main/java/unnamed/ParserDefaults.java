/*
 * Holds four shared rules, each built once when the class loads and each wrapping a Matcher over
 * its own rule singleton. The first is a PrimaryRule; the other three are plain Rules that differ
 * only in one numeric argument.
 */
package unnamed;

public abstract class ParserDefaults {
    public static final PrimaryRule primaryRule;
    public static final Rule secondaryRule;
    public static final Rule tertiaryRule;
    public static final Rule quaternaryRule;

    static {
        Matcher matcher = new Matcher(PrimaryRules.INSTANCE);
        primaryRule = new PrimaryRule(matcher, null, 14);
        Matcher matcher2 = new Matcher(SecondaryRules.INSTANCE);
        secondaryRule = new Rule(matcher2, 1, 12, null, 56);
        Matcher matcher3 = new Matcher(TertiaryRules.INSTANCE);
        tertiaryRule = new Rule(matcher3, 1, 31, null, 56);
        Matcher matcher4 = new Matcher(QuaternaryRules.INSTANCE);
        quaternaryRule = new Rule(matcher4, 1, 7, null, 56);
    }
}
