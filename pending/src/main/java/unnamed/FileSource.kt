package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class FileSource(private val file: File) : Source {

    private val closed = AtomicBoolean()

    open suspend fun readAll(): ResultBody {
        // Reading after close() fails with IllegalStateException.
        check(!closed.get()) { "This scope has already been closed." }
        return try {
            FileInputStream(file).use {
                JsonCodecBase.readAll(it)
            }
        } catch (e: FileNotFoundException) {
            // a missing file yields an empty result
            if (file.exists()) {
                // The file exists despite the failed open, so the read is retried once; a second
                // FileNotFoundException propagates.
                FileInputStream(file).use {
                    JsonCodecBase.readAll(it)
                }
            } else {
                SocketSuccess(true)
            }
        }
    }

    override fun close() {
        closed.set(true)
    }
}
