/*
 * Lazily decodes the elements of one JSON array from a streaming lexer, one value per next call,
 * using the given serializer. hasNext peeks at the next token to decide whether another element
 * follows or the array has closed. next consumes the separating comma (skipped before the first
 * element) and decodes one value. next does no end check of its own, so each next call relies on a
 * prior hasNext returning true.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.internal.AbstractJsonLexer;
import kotlinx.serialization.json.internal.StreamingJsonDecoder;
import kotlinx.serialization.json.internal.WriteMode;

public final class JsonArrayIterator implements Iterator, KMappedMarker {
    public final Json configuration;
    public boolean done;
    public boolean first;
    public final DeserializationStrategy serializer;
    public final AbstractJsonLexer reader;

    public JsonArrayIterator(Json configuration, AbstractJsonLexer reader, DeserializationStrategy serializer) {
        configuration.getClass();
        this.configuration = configuration;
        this.reader = reader;
        this.serializer = serializer;
        // first suppresses the comma check before the initial element. done latches once token 9
        // is seen, so later hasNext calls return false without reading the lexer.
        this.first = true;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.done) {
            return false;
        }
        AbstractJsonLexer lexer = this.reader;
        // Token 9 ends the array: it is consumed and done is set before the code checks what
        // follows.
        if (lexer.peekNextToken() == 9) {
            this.done = true;
            lexer.consumeNextToken((byte) 9);
            // After the array, anything but token 10 must be end of input. Token 8 is rejected
            // with a message saying consecutive arrays are not merged in this mode.
            if (lexer.peekNextToken() != 10) {
                if (lexer.peekNextToken() == 8) {
                    lexer.fail("There is a start of the new array after the one parsed to sequence. ARRAY_WRAPPED mode doesn't merge consecutive arrays.\nIf you need to parse a stream of arrays, please use WHITESPACE_SEPARATED mode instead.", lexer.currentPosition, "");
                    throw null;
                }
                lexer.expectEof();
                return false;
            }
            return false;
        } else if (lexer.peekNextToken() != 10) {
            return true;
        } else {
            // Reaching token 10 before token 9 fails with an "Expected ..., but had ..." message.
            if (!this.done) {
                lexer.fail$kotlinx_serialization_json((byte) 9, true, (expected, source) -> "Expected " + expected + ", but had '" + source + "' instead");
                throw null;
            }
            return true;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        AbstractJsonLexer textReader = this.reader;
        // Every element after the first must be preceded by a comma, which consumeNextToken checks
        // and consumes.
        if (this.first) {
            this.first = false;
        } else {
            textReader.consumeNextToken(',');
        }
        DeserializationStrategy serializer = this.serializer;
        SerialDescriptor descriptor = serializer.getDescriptor();
        // A fresh object-mode decoder reads one value from the shared lexer on each call.
        return new StreamingJsonDecoder(this.configuration, WriteMode.OBJ, textReader, descriptor, null).decodeSerializableValue(serializer);
    }

    @Override // java.util.Iterator
    public final void remove() {
        // The iterator is read-only, so removal always throws.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
