/*
 * Reads a preferences file into a Preferences object through the DataStore serializer, and refuses
 * to read once closed. readAll checks the closed flag first, so any call after close throws
 * IllegalStateException. close only sets the flag.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import okio.buffer
import okio.source
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class FileSource(internal val file: File) : Source {

    internal val closed = AtomicBoolean()

    open suspend fun readAll(): Preferences {
        check(!closed.get()) { "This scope has already been closed." }
        return try {
            FileInputStream(file).use {
                PreferencesSerializer.readFrom(it.source().buffer())
            }
        } catch (e: FileNotFoundException) {
            // a missing file yields an empty result
            if (file.exists()) {
                FileInputStream(file).use {
                    PreferencesSerializer.readFrom(it.source().buffer())
                }
            } else {
                PreferencesSerializer.defaultValue
            }
        }
    }

    override fun close() {
        closed.set(true)
    }
}
