/*
 * Loading this class forces LazyHolder.lazy to compute its value, which is then dropped.
 */
package unnamed;

public abstract class LazyDefaults {
    static {
        ValueDecoderBase value = (ValueDecoderBase) LazyHolder.lazy.getValue();
    }
}
