package unnamed;

import java.util.List;

/**
 * Media component that exposes its tracks, an active flag and a selection policy.
 */
public interface MediaSelection extends MediaComponent {
    List getTracks();

    boolean isActive();

    SelectionPolicy getPolicy();
}
