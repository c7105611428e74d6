package unnamed

/** The socket service's getter from the meeting controller that holds it (ControllerPropertyGetter kind 1). */
@Suppress("UNCHECKED_CAST")
val SfuSocket.controllerProvider: ControllerPropertyGetter<SfuSocket>
    get() = provider as ControllerPropertyGetter<SfuSocket>
