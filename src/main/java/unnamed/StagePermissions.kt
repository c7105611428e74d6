package unnamed

/** The self's stage permissions: its preset's stage [access] and whether it can manage stage requests (a host's). */
class StagePermissions(@JvmField val access: StageAccess, @JvmField val canManageRequests: Boolean)
