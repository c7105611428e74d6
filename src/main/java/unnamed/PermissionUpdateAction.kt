package unnamed

/** A self-controller notification: 8 the self participant's permissions changed. */
class PermissionUpdateAction(kind: Int) : ListenerAction(kind)
