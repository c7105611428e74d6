package unnamed

import kotlinx.serialization.SerializationException

/** JSON text that is not what the reader expects, such as a malformed number. */
class JsonReadException(message: String?) : SerializationException(message)
