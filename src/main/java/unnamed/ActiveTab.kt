package unnamed

/** The tab that a user spotlights for everyone: a screenshare or a plugin, by id. */
data class ActiveTab(val id: String, val type: ActiveTabType, val userId: String)
