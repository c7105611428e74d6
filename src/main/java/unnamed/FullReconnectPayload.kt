package unnamed

/** Client event: the media hub asks for a full reconnect. */
class FullReconnectPayload
