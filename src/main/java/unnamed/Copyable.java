package unnamed;

/** Container that parsing copies before each alternative, so failed branches leave no trace. */
public interface Copyable<T> extends DecoderInput {
    T copy();
}
