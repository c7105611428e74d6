/*
 * Turns pending consumer-creation tasks into live consumers, and keeps consumedParticipants in
 * step when creation fails. createConsumer awaits the task. If the task fails with a ResponseSink,
 * it retries once through the receive transport. On a second failure, or when there is no
 * transport, it removes the producer id from consumedParticipants under consumerQueue. A created
 * consumer is matched to its participant by peer id, then the audio, video or screen-share state
 * is applied and initConsumer is called. With no matching participant the consumer is closed.
 * Every write to consumedParticipants here runs under consumerQueue's mutex, after a check that
 * the calling coroutine is not already the recorded owner.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * Returns whether the producer id of the failed response's consumer was present in
 * consumedParticipants and has now been removed.
 */
private suspend fun SfuClient.removeConsumer(responseSink: ResponseSink): Boolean {
    val lock = consumerQueue
    // Guard against re-entrant locking from the same coroutine
    val contextHash = coroutineContext.hashCode()
    val ownerHash = lock.ownerContextHash
    // If the stored owner hash equals this coroutine's context hash, this coroutine would wait on
    // a lock it already holds. It throws IllegalStateException at once instead.
    if (ownerHash != null && ownerHash == contextHash) {
        val error = IllegalStateException("Deadlock detected: Attempting to acquire lock that is already held by this coroutine. This will cause a deadlock. Check your call stack for nested withLock calls.")
        RtkLogger.logException("Deadlock detected: Attempting to acquire lock that is already held by this coroutine. This will cause a deadlock. Check your call stack for nested withLock calls.", error)
        throw error
    }
    // The owner is recorded before lock() is called. The outer finally clears it even when lock()
    // or the removal throws.
    lock.ownerContextHash = contextHash
    try {
        val mutex = lock.mutex
        mutex.lock()
        try {
            return consumedParticipants.remove(ProducerId(responseSink.consumer.producerId))
        } finally {
            mutex.unlock()
        }
    } finally {
        lock.ownerContextHash = null
    }
}

internal suspend fun SfuClient.createConsumer(consumerTask: ConsumerFactory) {
    var consumer: Consumer? = null
    var returnResultInstead: ResponseSink? = null

    try {
        // A ResponseSink thrown here is kept for one retry. CancellationException is rethrown so
        // cancellation propagates. Any other exception is logged and ends the call without
        // touching consumedParticipants.
        consumer = (consumerTask as ConsumerImpl).await() as Consumer
    } catch (exception: ResponseSink) {
        returnResultInstead = exception
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        RtkLogger.logException("RealtimeKitSfuClient: Consumer creation task failed", e)
        return
    }

    returnResultInstead?.let {
        // Passes the single failed request back to the receive transport's createConsumers. A null
        // transport or an empty result list leaves newTask null.
        val newTask = recvTransport?.let { transport ->
            val retryTasks = listOf(it)
            transport.execute { transport.createConsumers(retryTasks) } as List<*>
        }?.firstOrNull()

        // With no retry possible, the producer id is dropped from consumedParticipants and the
        // original failure is logged.
        if (newTask == null) {
            val lock = consumerQueue
            // Guard against re-entrant locking from the same coroutine
            val contextHash = coroutineContext.hashCode()
            val ownerHash = lock.ownerContextHash
            if (ownerHash != null && ownerHash == contextHash) {
                val error = IllegalStateException("Deadlock detected: Attempting to acquire lock that is already held by this coroutine. This will cause a deadlock. Check your call stack for nested withLock calls.")
                RtkLogger.logException("Deadlock detected: Attempting to acquire lock that is already held by this coroutine. This will cause a deadlock. Check your call stack for nested withLock calls.", error)
                throw error
            }
            lock.ownerContextHash = contextHash
            try {
                val mutex = lock.mutex
                mutex.lock()
                try {
                    consumedParticipants.remove(ProducerId(it.consumer.producerId))
                } finally {
                    mutex.unlock()
                }
            } finally {
                lock.ownerContextHash = null
            }
            RtkLogger.logException("RealtimeKitSfuClient: Transport unavailable, cannot retry consumer creation", it)
            return
        }

        try {
            // A second failure of any kind ends the call. Only the log message differs between a
            // ResponseSink and other errors.
            consumer = (newTask as ConsumerImpl).await() as Consumer
        } catch (newError: Exception) {
            // The cleanup call comes before the cancellation check, so it is attempted for every
            // second failure, including cancellation.
            CoroutineUtils.runOn(Dispatchers.IO) {
                removeConsumer(it)
            }
            if (newError is CancellationException) throw newError
            when (newError) {
                is ResponseSink -> {
                    RtkLogger.logException("RealtimeKitSfuClient: Failed to complete consumer creation task again", newError)
                }
                else -> {
                    RtkLogger.logException("RealtimeKitSfuClient: Unknown error on creating consumer", newError)
                }
            }
            return
        }
    }

    // Reached only when the first await or the retry produced a consumer.
    val nonNullConsumer = consumer ?: return

    // Find participant immediately after consumer creation
    val participant = context.participants.find { it.peerId == nonNullConsumer.peerId }

    if (participant != null) {
        val kind = (nonNullConsumer.track as TrackWrapper).kind()
        val isVideo = kind == MediaKind.Video
        // A missing appData map, or a screenShare value that is not a Boolean, gives null. Both
        // branches below treat null as not a screen share.
        val isScreenShare = nonNullConsumer.appData?.get("screenShare") as? Boolean 

        // Update local state based on the track type and screen share status
        if (!isVideo) {
           // If it's audio and NOT a screen share track, update participant state
           if (isScreenShare != true) {
               // Enabled is the inverse of paused. For example, paused=false sets audio enabled
               // and leads to onPeerAudioUnmuted; paused=true leads to onPeerAudioMuted.
               participant.setAudioEnabled(!nonNullConsumer.paused)
               if (participant.audioEnabled) consumerManager.onPeerAudioUnmuted(participant.peerId)
               else consumerManager.onPeerAudioMuted(participant.peerId)
           }
           // If it IS an audio screen share track, nothing is done locally.
        } else { // Video track
           if (isScreenShare == true) {
               // Video is a screen share
               val screenSharer = context.participants.find { it.peerId == participant.peerId }
               if (screenSharer != null) {
                   // The cast throws ClassCastException if the track is not a VideoTrackHolder.
                   screenSharer.videoTrack = nonNullConsumer.track as VideoTrackHolder // Assign track
                   consumerManager.onScreenSharingStarted(screenSharer)
               }
           } else {
               // It's a regular video track
               participant.setVideoEnabled(!nonNullConsumer.paused)
               // The track must be a video track
               nonNullConsumer.track as VideoTrackHolder
               val peerId = participant.peerId
               // videoEnabled was just set from !paused, so a paused consumer takes the muted
               // branch. The change is applied to the matching entry in joinedParticipants, which
               // may be a different object from participant. If no entry matches, the change is
               // only logged.
               if (participant.videoEnabled) {
                   val joinedParticipant = consumerManager.joinedParticipants.find { it.peerId == peerId }
                   if (joinedParticipant == null) {
                       RtkLogger.log("ParticipantController::onPeerVideoUnmuted::joinedParticipant with peerId $peerId not found")
                   } else {
                       joinedParticipant.setVideoEnabled(true)
                       consumerManager.notifyParticipantUpdated(joinedParticipant)
                   }
               } else {
                   val joinedParticipant = consumerManager.joinedParticipants.find { it.peerId == peerId }
                   if (joinedParticipant == null) {
                       RtkLogger.log("ParticipantController::onPeerVideoMuted::joinedParticipant with peerId $peerId not found")
                   } else {
                       joinedParticipant.setVideoEnabled(false)
                       // Only the muted branch notifies participantListener, and only when a
                       // listener is set.
                       consumerManager.participantListener?.onVideoMuted(joinedParticipant)
                       consumerManager.notifyParticipantUpdated(joinedParticipant)
                   }
               }
           }
        }
        
        // Always initialize the consumer
        initConsumer(nonNullConsumer)

    } else {
        // Participant should exist; close the orphan consumer
        RtkLogger.log("RealtimeKitSfuClient: Participant ${nonNullConsumer.peerId} not found after consumer creation; closing orphan consumer ${TrackKey.of(nonNullConsumer.id)}")
        // Every created consumer ends either initialised above or closed here.
        nonNullConsumer.close("participant not found")
    }
}

/**
 * Removes each listed id from consumedParticipants under a single hold of the mutex. An empty list
 * only acquires and releases the lock.
 */
private suspend fun SfuClient.removeConsumers(consumerInfos: List<ConsumerInfo>) {
    val lock = consumerQueue
    // Guard against re-entrant locking from the same coroutine
    val contextHash = coroutineContext.hashCode()
    val ownerHash = lock.ownerContextHash
    if (ownerHash != null && ownerHash == contextHash) {
        val error = IllegalStateException("Deadlock detected: Attempting to acquire lock that is already held by this coroutine. This will cause a deadlock. Check your call stack for nested withLock calls.")
        RtkLogger.logException("Deadlock detected: Attempting to acquire lock that is already held by this coroutine. This will cause a deadlock. Check your call stack for nested withLock calls.", error)
        throw error
    }
    lock.ownerContextHash = contextHash
    try {
        val mutex = lock.mutex
        mutex.lock()
        try {
            consumerInfos.forEach { consumerInfo ->
                consumedParticipants.remove(ProducerId(consumerInfo.id))
            }
        } finally {
            mutex.unlock()
        }
    } finally {
        lock.ownerContextHash = null
    }
}
