package unnamed;

/** A message that can be passed between components. */
public interface Message {
}
