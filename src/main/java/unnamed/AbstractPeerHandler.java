/*
 * Declares an abstract subtype of Flows that adds no members of its own.
 */
package unnamed;

public abstract class AbstractPeerHandler extends Flows {
}
