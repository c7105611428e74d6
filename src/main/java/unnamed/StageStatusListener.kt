package unnamed

/** Hears the stage change: the participants concerned and the stage status. */
interface StageStatusListener {
    fun onChange(list: List<*>, status: StageStatus)
}
