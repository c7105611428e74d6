package unnamed;

/** Input that carries a handler of its own. */
public interface rv extends vq {
}
