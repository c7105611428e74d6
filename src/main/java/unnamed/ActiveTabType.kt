package unnamed

/** What a spotlighted tab shows. */
enum class ActiveTabType {
    SCREENSHARE,
    PLUGIN
}
