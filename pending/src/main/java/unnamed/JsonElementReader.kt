package unnamed

class JsonElementReader(private val parent: JsonTreeParser) {

    suspend fun readElement(state: RecursionScope): JsonNode? {
        val reader = parent.lexer
        // Peeks without consuming; the branch reader chosen here consumes the token.
        val peek = reader.peekNextToken()
        when {
            peek == 1.toByte() -> {
                return parent.readValue(true)
            }
            peek == 0.toByte() -> {
                return parent.readValue(false)
            }
            peek == 6.toByte() -> {
                return JsonTreeParser.readObject(parent, state)
            }

            peek == 8.toByte() -> {
                return parent.readArray()
            }
            else -> {
                // fail must return Nothing, because this branch produces no JsonNode; any unlisted
                // token ends parsing with an error.
                JsonLexer.fail(reader, "Can't begin reading element, unexpected token")
            }
        }
    }
}
