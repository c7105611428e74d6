/*
 * Hands out the shared ActiveLivestreamResponseSerializer object for ActiveLivestreamResponse.
 */
package unnamed

import kotlinx.serialization.KSerializer

/** Companion object of ActiveLivestreamResponse. */
class ActiveLivestreamResponseCompanion {
    fun serializer(): KSerializer<ActiveLivestreamResponse> = ActiveLivestreamResponseSerializer
}
