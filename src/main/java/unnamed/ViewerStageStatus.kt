package unnamed

/** A livestream viewer's place with the stage, as the stage-status listeners hear it. */
enum class ViewerStageStatus {
    OFF_STAGE,
    REQUESTED_TO_JOIN_STAGE,
    ACCEPTED_TO_JOIN_STAGE,
    ON_STAGE
}
