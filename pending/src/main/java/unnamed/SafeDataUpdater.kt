package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Updates the data under a mutex. Every update goes through a callback; the data is only
 * written when the callback returns a different value.
 */
class InitializerApi(
  val mutex: Mutex,
  val initializationState: InitializationState,
  val dataHolder: DataHolder,
  val dataWriter: DataWriter,
) {
  suspend fun updateData(transform: suspend (Any?) -> Any?): Any? =
    mutex.withLock {
      // Checked under the lock, so the state cannot change between this check and the write.
      if (initializationState.isComplete) {
        throw IllegalStateException(
          "InitializerApi.updateData should not be called after initialization is complete."
        )
      }
      val newData = transform(dataHolder.data)
      if (newData != dataHolder.data) {
        // The write happens first, so if it throws, the holder keeps its old value and withLock
        // releases the mutex.
        dataWriter.writeData(newData, false)
        dataHolder.data = newData
      }
      dataHolder.data
    }
}
