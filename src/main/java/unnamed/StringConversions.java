package unnamed;

/**
 * Base of the string-to-number parsers (DoubleParser, NumberParsers): a part of one static helper
 * chain that adds no members of its own.
 */
public abstract class StringConversions {
}
