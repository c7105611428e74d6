package unnamed

/** A peer's stage status changed; [previousStatus] is the one it had before. */
class StageChange(val previousStatus: StageStatus)
