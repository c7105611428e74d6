/*
 * Chooses how to read the next JSON element from the lexer's peeked token byte and hands the work
 * to the parent JsonTreeParser. Two token values read a value with a true or false flag, one reads
 * an object and one reads an array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.json.JsonElement

class JsonElementReader(private val parent: JsonTreeParser) {

    suspend fun readElement(state: DeepRecursiveScope<Unit, JsonElement>): JsonElement? {
        val reader = parent.lexer
        val peek = reader.peekNextToken()
        when {
            peek == 1.toByte() -> {
                return parent.readValue(true)
            }
            peek == 0.toByte() -> {
                return parent.readValue(false)
            }
            peek == 6.toByte() -> {
                // Only the object branch is given the deep-recursion scope.
                return JsonTreeParser.readObject(parent, state)
            }

            peek == 8.toByte() -> {
                return parent.readArray()
            }
            else -> {
                // No value is returned after this when, so fail must end the call by throwing.
                reader.fail("Can't begin reading element, unexpected token")
            }
        }
    }
}
