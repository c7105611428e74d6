package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The voice controller's meeting calls, by kind: 3 initialises the meeting with the params, 4
 * joins its room. Each ends in onSuccess or onFailure.
 */
class SessionCoroutine(
    private val params: MeetingParams?,
    private val transport: TransportInit,
    private val onSuccess: Function0<*>,
    private val onFailure: Function1<Any?, *>,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    constructor(transport: TransportInit, onSuccess: Function0<*>, onFailure: Function1<Any?, *>, completion: Continuation<*>?, kind: Int) :
        this(null, transport, onSuccess, onFailure, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 3) {
            initMeetingWithCallback(transport, params!!, { onSuccess.invoke() }, { onFailure.invoke(it) })
        } else {
            joinRoomWithCallback(transport, { onSuccess.invoke() }, { onFailure.invoke(it) })
        }
    }
}
