/*
 * Reads a run of values from one shared JSON lexer as an iterator. Each next call builds a fresh
 * StreamingJsonDecoder in OBJ mode over the same reader and decodes one value with the serializer.
 * hasNext only peeks, so no input is consumed until next runs.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.internal.AbstractJsonLexer;
import kotlinx.serialization.json.internal.StreamingJsonDecoder;
import kotlinx.serialization.json.internal.WriteMode;

public final class DecodingIterator implements Iterator, KMappedMarker {
    public final Json decoder;
    public final AbstractJsonLexer reader;
    public final KSerializer serializer;

    public DecodingIterator(Json decoder, AbstractJsonLexer reader, KSerializer serializer) {
        // Throws if decoder is null.
        decoder.getClass();
        this.decoder = decoder;
        this.reader = reader;
        this.serializer = serializer;
    }

    @Override // java.util.Iterator
    public final Object next() {
        KSerializer serializer = this.serializer;
        // Because the reader is shared, each decoded value starts where the previous one ended.
        return new StreamingJsonDecoder(this.decoder, WriteMode.OBJ, this.reader, serializer.getDescriptor(), null).decodeSerializableValue(serializer);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // More elements remain until reader.peekNextToken() returns 10.
        return this.reader.peekNextToken() != 10;
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Always throws; the iterator is read-only.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
