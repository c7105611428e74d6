@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.internal.StringJsonLexer

/** Reads a JSON number literal, the whole of [source], as a Long (the library's string lexer). */
class NumberLexer(@JvmField val source: String) {
    fun readNumber(): Long = try {
        StringJsonLexer(source).consumeNumericLiteralFully()
    } catch (e: SerializationException) {
        throw JsonReadException(e.message)
    }
}
