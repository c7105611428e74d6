package unnamed

/** Connection state of one media transport (its peer connection). */
enum class RoomState { New, Connecting, Connected, Failed, Disconnected, Closed }
