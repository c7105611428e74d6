package unnamed;

import java.io.IOException;

/**
 * Implementations may throw IOException from intercept, and callers must handle or propagate it.
 */
public interface ChainInterceptor {
    z11 intercept(x11 chain) throws IOException;
}
