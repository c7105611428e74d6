package unnamed

import okio.ByteString

/** Unknown fields of an SFU request message: DEFAULT is none. */
object RequestOptions {
    @JvmField val DEFAULT: ByteString = ByteString.EMPTY
}
