package unnamed

/** The spotlight state before any is received: no tab is spotlit. */
object SpotlightDefaults {
    @JvmField val activeTab: ActiveTab? = null
}
