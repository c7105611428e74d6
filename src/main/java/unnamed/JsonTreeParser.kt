/*
 * Parses JSON text into a JsonElement tree by peeking at the lexer's next token and dispatching on
 * it. Quoted strings and bare literals become primitives, while arrays and objects loop over their
 * elements by calling read() again. The JsonConfiguration given sets leniency and whether trailing
 * commas pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonLiteral
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.internal.AbstractJsonLexer
import kotlinx.serialization.json.internal.invalidTrailingComma
import kotlinx.serialization.json.internal.tokenDescription

/**
 * Builds a JsonElement tree from the lexer's tokens (the library's JsonTreeReader, whose readers
 * are private). Objects nested 200 deep switch to JsonElementReader on a DeepRecursiveFunction, so
 * deep input does not overflow the stack.
 */
class JsonTreeParser internal constructor(configuration: JsonConfiguration, internal val lexer: AbstractJsonLexer) {
    private val isLenient = configuration.isLenient
    private val trailingCommaAllowed = configuration.allowTrailingComma
    /**
     * Counts the objects open in the current read. Arrays do not raise it, so array nesting never
     * triggers the switch.
     */
    private var stackDepth = 0

    fun read(): JsonElement {
        val token = lexer.peekNextToken()
        return when (token) {
            1.toByte() -> readValue(true)
            0.toByte() -> readValue(false)
            6.toByte() -> {
                // Depth is raised before the check, so the 200th nested object is handed off. The
                // decrement afterwards lets the next sibling start from the same depth.
                val element = if (++stackDepth == 200) readDeepRecursive() else readObject { read() }
                --stackDepth
                element
            }
            8.toByte() -> readArray()
            else -> lexer.fail("Cannot read Json element because of unexpected ${tokenDescription(token)}")
        }
    }

    private fun readDeepRecursive(): JsonElement = DeepRecursiveFunction<Unit, JsonElement> {
        JsonElementReader(this@JsonTreeParser).readElement(this)!!
    }.invoke(Unit)

    fun readValue(isString: Boolean): JsonPrimitive {
        // Unquoted tokens such as numbers, true or null are always read leniently. Quoted strings
        // are read strictly unless the configuration is lenient.
        val string = if (isLenient || !isString) lexer.consumeStringLenient() else lexer.consumeString()
        // Only an unquoted null becomes JsonNull; a quoted "null" stays a string literal.
        if (!isString && string == "null") return JsonNull
        return JsonLiteral(string, isString)
    }

    fun readArray(): JsonElement {
        var lastToken = lexer.consumeNextToken()
        // A comma straight after the opening bracket, as in [,1], is rejected.
        if (lexer.peekNextToken() == 4.toByte()) lexer.fail("Unexpected leading comma")
        val result = arrayListOf<JsonElement>()
        while (lexer.canConsumeValue()) {
            result.add(read())
            lastToken = lexer.consumeNextToken()
            // After each element only a comma or the closing bracket may follow, so [1 2] fails
            // here.
            if (lastToken != 4.toByte() && lastToken != 9.toByte()) lexer.fail("Expected end of the array or comma")
        }
        // lastToken still holds the opening bracket only if no element was read, as in [], so its
        // closing bracket is taken here. A final comma, as in [1,], passes only when trailing
        // commas are allowed.
        if (lastToken == 8.toByte()) {
            lexer.consumeNextToken(9.toByte())
        } else if (lastToken == 4.toByte()) {
            if (!trailingCommaAllowed) lexer.invalidTrailingComma("array")
            lexer.consumeNextToken(9.toByte())
        }
        return JsonArray(result)
    }

    private inline fun readObject(readElement: () -> JsonElement): JsonObject {
        var lastToken = lexer.consumeNextToken(6.toByte())
        if (lexer.peekNextToken() == 4.toByte()) lexer.fail("Unexpected leading comma")
        val result = linkedMapOf<String, JsonElement>()
        while (lexer.canConsumeValue()) {
            val key = if (isLenient) lexer.consumeStringLenient() else lexer.consumeString()
            lexer.consumeNextToken(5.toByte())
            // A repeated key overwrites the earlier value but keeps the first key's place in the
            // linked map.
            result[key] = readElement()
            lastToken = lexer.consumeNextToken()
            when (lastToken) {
                4.toByte() -> Unit
                7.toByte() -> break
                else -> lexer.fail("Expected end of the object or comma")
            }
        }
        // Same end handling as in arrays, for {} and {"a":1,}.
        if (lastToken == 6.toByte()) {
            lexer.consumeNextToken(7.toByte())
        } else if (lastToken == 4.toByte()) {
            if (!trailingCommaAllowed) lexer.invalidTrailingComma()
            lexer.consumeNextToken(7.toByte())
        }
        return JsonObject(result)
    }

    companion object {
        /** Reads an object whose values are read through the recursive scope. */
        suspend fun readObject(parent: JsonTreeParser, state: DeepRecursiveScope<Unit, JsonElement>): JsonElement =
            parent.readObject { state.callRecursive(Unit) }
    }
}
