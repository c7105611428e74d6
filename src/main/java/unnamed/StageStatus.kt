package unnamed

/** Where a participant stands with the stage. */
enum class StageStatus {
    OFF_STAGE,
    ON_STAGE,
    ACCEPTED_TO_JOIN_STAGE,
    REQUESTED_TO_JOIN_STAGE;

    companion object {
        /** The status a peer announces, OFF_STAGE when it announces none. */
        @JvmStatic
        fun fromStage(stage: StageStatus?): StageStatus = stage ?: OFF_STAGE
    }
}
