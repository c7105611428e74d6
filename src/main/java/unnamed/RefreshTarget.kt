package unnamed

/** Something refreshed on a timer, such as the SFU session that its supervisor keeps fresh. */
fun interface RefreshTarget {
    suspend fun refresh()
}
