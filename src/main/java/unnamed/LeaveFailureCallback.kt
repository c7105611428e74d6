package unnamed

/** The failure callback of a leave (SuspendStepLambda kind 10): the voice controller's error handler. */
typealias LeaveFailureCallback = ErrorHandler
