package unnamed;

/** Base of the stateless shared instances that are passed around as values. */
public abstract class SingletonBase {
}
