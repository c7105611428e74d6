package unnamed

/** ICE candidate gathering state of a peer connection. */
enum class GatheringState { New, Gathering, Complete }
