package unnamed

/** The AI controller's listeners, chosen by [kind] (0: the transcript listener), for [owner]. */
class AiLambdas(@JvmField val kind: Int, @JvmField val owner: Any)
