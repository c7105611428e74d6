package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A chat step run as a coroutine: kind 1 loads the chat's history again (after a stage change). */
class ChatTask(
    private val chat: RealtimeChatHandler,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RealtimeChatHandler.loadChatMessages(chat)
    }
}
