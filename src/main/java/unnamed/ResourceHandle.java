/*
 * Handle type that forwards either a SingletonBase or any other object to BaseHandle's matching
 * constructor.
 */
package unnamed;

public final class ResourceHandle extends BaseHandle {
    public ResourceHandle(SingletonBase singletonBase) {
        super(singletonBase);
    }

    public ResourceHandle(Object obj) {
        super(obj);
    }
}
