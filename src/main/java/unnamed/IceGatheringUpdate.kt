package unnamed

/** Emitted when ICE gathering starts or completes. */
class IceGatheringUpdate
