package unnamed;

/**
 * One class for several roles; an image decode takes it as the decode's options.
 */
public class DecodeOptions {
}
