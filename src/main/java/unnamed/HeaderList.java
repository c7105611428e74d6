package unnamed;

/**
 * The timestamp adjuster a transport-stream payload reader is set up with.
 */
public class HeaderList {
}
