package unnamed

/** The participant's own settings that come with the preset; none are read yet. */
class UserConfig
