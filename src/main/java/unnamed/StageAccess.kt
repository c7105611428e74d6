package unnamed

/** The name the stage controller gives to what a preset allows for the stage. */
typealias StageAccess = RoleType
