/*
 * Defines a final ResultUtils subclass with a shared DEFAULT instance built from 19.
 */
package unnamed;

public final class ByteSizeCodec extends ResultUtils {
    public static final ByteSizeCodec DEFAULT = new ByteSizeCodec(19);

    public ByteSizeCodec(int i) {
        super(i);
    }
}
