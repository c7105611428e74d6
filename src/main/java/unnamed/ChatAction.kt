package unnamed

/** Whether a consumer's media is to be shown or hidden (it was resumed or paused). */
enum class ChatAction { HIDE, SHOW }
