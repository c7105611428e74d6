/*
 * One shared instance, created at class initialization, reached through INSTANCE.
 */
package unnamed;

public final class SingletonObject extends SingletonBase  {
    public static final SingletonObject INSTANCE = new SingletonObject();
}
