/*
 * One type that joins SessionObserver and RenderListener2 and adds no members.
 */
package unnamed;

public interface CombinedListener extends SessionObserver, RenderListener2 {
}
