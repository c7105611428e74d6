package unnamed

/** The failure callback of a release (SuspendStepLambda kind 11), given the error. */
typealias ReleaseFailureCallback = (MeetingError) -> Unit
