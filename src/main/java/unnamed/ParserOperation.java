package unnamed;

/** One parse step: reads input from position into the container; gives the next position (Integer) or a ParseError. */
public interface ParserOperation {
    Object consume(Object container, CharSequence input, int position);
}
