/*
 * Contract for objects that expose a list of annotations through getAnnotations.
 */
package unnamed;

import java.util.List;

public interface Annotated {
    List getAnnotations();
}
