package unnamed

import java.io.File
import java.io.FileOutputStream

internal class FileWriter(file: File) : FileSource(file) {

    suspend fun write(data: Any) {
        if (closed.get()) {
            error("This scope has already been closed.")
        }

        // FileOutputStream truncates the file, and fd.sync forces written bytes to storage.
        FileOutputStream(file).use {
            data.writeTo(sink(outputStream = it))
            it.fd.sync()
        }
    }
}
