package unnamed;

/**
 * Where the H.264 reader's samples go.
 */
public interface NalSource {
}
