package unnamed;

/**
 * The tracks a selection was made among.
 */
public class PidState {
}
