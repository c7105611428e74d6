package unnamed;

/** Input handed to an adapter (n). */
public interface vq {
}
