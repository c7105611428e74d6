package unnamed;

/**
 * Hands out the track ids of a transport stream's payload readers.
 */
public class Priority {
}
