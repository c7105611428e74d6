package unnamed;

/** Input that carries a handler of its own. */
public interface HandlerInput extends AdapterInput {
}
