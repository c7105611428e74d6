package unnamed;

/**
 * One class for several roles; as a transport-stream payload reader's setup argument, the output it declares its tracks on.
 */
public class StreamFlags {
}
