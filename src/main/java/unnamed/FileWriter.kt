/*
 * Writes a Preferences snapshot over the wrapped file, replacing its contents, and refuses to
 * write once the source is closed.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import okio.buffer
import okio.sink
import java.io.File
import java.io.FileOutputStream

internal class FileWriter(file: File) : FileSource(file) {

    suspend fun write(data: Any) {
        if (closed.get()) {
            error("This scope has already been closed.")
        }

        FileOutputStream(file).use {
            // The cast throws for any argument that is not Preferences; the flush must come before
            // sync so that the buffered bytes reach the descriptor that gets synced to storage.
            it.sink().buffer().let { sink -> PreferencesSerializer.writeTo(data as Preferences, sink); sink.flush() }
            it.fd.sync()
        }
    }
}
