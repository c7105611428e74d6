package unnamed;

/**
 * Base of the flow helper chain (AbstractPeerHandler extends it); it adds no members of its own.
 */
public abstract class Flows {
}
