/*
 * Abstract TaskDispatcher base that adds no members of its own.
 */
package unnamed;

public abstract class BaseDispatcher implements TaskDispatcher {
}
