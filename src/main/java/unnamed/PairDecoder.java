/*
 * Builds a LocalDateTime from a PairInput: the date comes from the first part and the time from
 * the second. The pair of codecs comes from the constructor, and the input is a shared default.
 */
package unnamed;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;

public final class PairDecoder extends ValueDecoderBase {
    public final CachedAccessorPair codec;

    public PairDecoder(CachedAccessorPair codec) {
        this.codec = codec;
    }

    @Override
    public final CachedAccessorPair getPair() {
        return codec;
    }

    @Override
    public final DecoderInput getInput() {
        return DecoderInputs.DEFAULT;
    }

    @Override
    public final Object decode(DecoderInput input) {
        PairInput p = (PairInput) input;
        // Null input fails here with NullPointerException before either part is read.
        p.getClass();
        LocalDate c = p.first.codec();
        return new LocalDateTime(c, p.second.encode());
    }
}
