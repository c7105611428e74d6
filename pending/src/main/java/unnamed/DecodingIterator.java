package unnamed;

import java.util.Iterator;

public final class DecodingIterator implements Iterator, DecodeSource {
    public final JsonCodecBase decoder;
    public final TokenReader reader;
    public final KSerializer serializer;

    public DecodingIterator(JsonCodecBase decoder, TokenReader reader, KSerializer serializer) {
        decoder.getClass();
        this.decoder = decoder;
        this.reader = reader;
        this.serializer = serializer;
    }

    @Override // java.util.Iterator
    public final Object next() {
        KSerializer serializer = this.serializer;
        return new StreamDecoder(this.decoder, Mode.OBJ, this.reader, serializer.getDescriptor(), null).d(serializer);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // More elements remain until reader.y() returns 10.
        return this.reader.y() != 10;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
