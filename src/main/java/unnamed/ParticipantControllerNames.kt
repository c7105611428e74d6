package unnamed

/** The names the participant and self controllers give the meeting's pieces they are built with. */
typealias ConsumerData = ParticipantInfo
typealias SelfParticipantInfo = ParticipantInfo
typealias RemoteController = ParticipantController
typealias PeerFactory = HostController
typealias MeetingConfig = HostController
typealias GroupRegistry = ListenerRegistry
typealias PeerSource = SocketRequester
typealias PlatformPermissions = RtcStatsController
typealias PermissionLevel = RoleType
typealias RemotePeer = RemoteParticipant
typealias StateAction = ListenerAction
