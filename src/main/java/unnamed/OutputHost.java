package unnamed;

/**
 * Where a media reader declares its tracks and seek map.
 */
public interface OutputHost {
}
