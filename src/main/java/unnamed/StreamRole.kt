package unnamed

/** Which side of the SFU session a transport serves: receiving (consuming) or sending (producing). */
enum class StreamRole { CONSUMING, PRODUCING }
