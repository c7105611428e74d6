package unnamed;

import java.util.Iterator;

/**
 * Reads the elements of one top-level JSON array one at a time. remove is unsupported.
 */
public final class JsonArrayIterator implements Iterator, ElementSource {
    public final JsonCodecBase configuration;
    public boolean done;
    public boolean first;
    public final ValueSerializer serializer;
    public final JsonTextReader reader;

    public JsonArrayIterator(JsonCodecBase configuration, JsonTextReader reader, ValueSerializer serializer) {
        configuration.getClass();
        this.configuration = configuration;
        this.reader = reader;
        this.serializer = serializer;
        this.first = true;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.done) {
            return false;
        }
        JsonReaderBase lexer = this.reader;
        // Token 9 ends iteration and is consumed. If token 8 follows it, parsing fails, because
        // this mode reads exactly one array. Any other token must be the end of the input.
        if (lexer.peekNextToken() == 9) {
            this.done = true;
            lexer.consumeNextToken((byte) 9);
            if (lexer.peekNextToken() != 10) {
                if (lexer.peekNextToken() == 8) {
                    JsonReaderBase.fail(lexer, "There is a start of the new array after the one parsed to sequence. ARRAY_WRAPPED mode doesn't merge consecutive arrays.\nIf you need to parse a stream of arrays, please use WHITESPACE_SEPARATED mode instead.", 0, null, 6);
                    throw null;
                }
                lexer.checkEndOfInput();
                return false;
            }
            return false;
        } else if (lexer.peekNextToken() != 10) {
            return true;
        } else {
            // Token 10 reached before token 9 fails, because the array was never closed.
            if (!this.done) {
                JsonReaderBase.failExpectedToken(lexer, (byte) 9);
                throw null;
            }
            return true;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        JsonTextReader textReader = this.reader;
        // The first element has no leading comma. Every later element must be preceded by ','.
        if (this.first) {
            this.first = false;
        } else {
            textReader.consumeChar(',');
        }
        ValueSerializer serializer = this.serializer;
        ElementDescriptor descriptor = serializer.getDescriptor();
        // Each element gets a fresh decoder over the shared reader, so elements are read strictly
        // in sequence.
        return new JsonStreamDecoder(this.configuration, JsonWriteMode.OBJ, textReader, descriptor, null).decodeSerializableValue(serializer);
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
