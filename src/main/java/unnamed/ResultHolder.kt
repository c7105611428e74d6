package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

/**
 * A result still to come, completed by whoever produces it: a consumer being created (with the
 * Consumer once its track arrives, or failed with the transport's error), a room-socket request's
 * reply (its payload bytes), a stage join's outcome. A child of [parent], so it is cancelled with it.
 */
class ResultHolder(parent: Job?) : CompletableDeferred<Any?> by CompletableDeferred(parent) {
    /** Completes with what [result] carries (an error reply's error). */
    fun completeWith(result: Result2): Boolean = complete(result.value)
}

/** The names the SFU client and its consumer tasks give to a consumer being created. */
typealias PendingConsumer = ResultHolder
typealias PendingConsumerImpl = ResultHolder
typealias ConsumerFactory = ResultHolder
typealias ConsumerImpl = ResultHolder
