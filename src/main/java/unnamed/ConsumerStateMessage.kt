package unnamed

/**
 * What a consumer's observer hears when the consumer is paused (HIDE) or resumed (SHOW). The pause
 * coroutine called it StateMessage, the build's name for the call-stats message.
 */
class ConsumerStateMessage(@JvmField val action: ChatAction)
