package unnamed

/**
 * The session details sent with every batch of log events. InitRoomCoroutine fills it when a
 * meeting starts; RtkLogger.updateSession replaces the organization and project IDs.
 */
class SessionInfo(
    val sdkName: String?,
    val sdkVersion: String?,
    val organizationId: String?,
    val projectId: String?,
    val correlationId: String?,
    val publicIP: Boolean,
    val privateIP: String?,
    val userName: String?,
    val appId: String?,
    val platform: String?,
    val deviceInfo: String?,
    val deviceType: String?,
    val timeStamp: String?,
    val meetingId: String?
)
