package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

/**
 * A consumer still being created: completed with the Consumer once its track arrives, or failed
 * with the transport's error. A child of [parent], so it is cancelled with the transport.
 */
class ResultHolder(parent: Job?) : CompletableDeferred<Consumer> by CompletableDeferred(parent)

/** The names the SFU client and its consumer tasks give to a consumer being created. */
typealias PendingConsumer = ResultHolder
typealias PendingConsumerImpl = ResultHolder
typealias ConsumerFactory = ResultHolder
typealias ConsumerImpl = ResultHolder
