package unnamed;

/**
 * What the track selector keeps of a selection for later.
 */
public class ProgramInfo {
}
