package unnamed;

/**
 * Told by the playlist when its timeline needs refreshing.
 */
public interface MediaHost {
}
