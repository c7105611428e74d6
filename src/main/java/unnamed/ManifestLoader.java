package unnamed;

/**
 * The service description of a DASH manifest (target latency and playback speeds).
 */
public final class ManifestLoader {
}
