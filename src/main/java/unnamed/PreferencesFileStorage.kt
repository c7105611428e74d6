package unnamed

import androidx.datastore.core.InterProcessCoordinator
import androidx.datastore.core.ReadScope
import androidx.datastore.core.Storage
import androidx.datastore.core.StorageConnection
import androidx.datastore.core.WriteScope
import androidx.datastore.core.createSingleProcessCoordinator
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * File storage of a preferences store: reads go through [FileSource], writes through [FileWriter]
 * into a scratch file that then replaces the file, so a failed write leaves the old file whole.
 */
class PreferencesFileStorage(private val produceFile: () -> File) : Storage<Preferences> {
    override fun createConnection(): StorageConnection<Preferences> =
        PreferencesFileConnection(produceFile().canonicalFile)
}

/** One open store's access to its file; writes are one at a time. */
internal class PreferencesFileConnection(private val file: File) : StorageConnection<Preferences> {
    private val closed = AtomicBoolean()
    private val writeLock = Mutex()
    override val coordinator: InterProcessCoordinator = createSingleProcessCoordinator(file)

    override suspend fun <R> readScope(block: suspend ReadScope<Preferences>.(locked: Boolean) -> R): R {
        check(!closed.get()) { "StorageConnection has already been disposed." }
        val locked = writeLock.tryLock()
        val scope = FileScope(FileSource(file))
        try {
            return scope.block(locked)
        } finally {
            scope.close()
            if (locked) writeLock.unlock()
        }
    }

    override suspend fun writeScope(block: suspend WriteScope<Preferences>.() -> Unit) {
        check(!closed.get()) { "StorageConnection has already been disposed." }
        file.parentFile?.mkdirs()
        writeLock.withLock {
            val scratch = File(file.path + ".tmp")
            try {
                val scope = FileScope(FileWriter(scratch))
                try {
                    scope.block()
                } finally {
                    scope.close()
                }
                if (scratch.exists() && !scratch.renameTo(file)) {
                    throw IOException("Unable to rename $scratch to $file.")
                }
            } finally {
                scratch.delete()
            }
        }
    }

    override fun close() {
        closed.set(true)
    }
}

/** The store's read and write scope on a [FileSource]; writing needs a [FileWriter]. */
internal class FileScope(private val source: FileSource) : WriteScope<Preferences> {
    override suspend fun readData(): Preferences = source.readAll()

    override suspend fun writeData(value: Preferences) = (source as FileWriter).write(value)

    override fun close() = source.close()
}
