package unnamed

/** The success callback of a release (SuspendStepLambda kind 11). */
typealias ReleaseSuccessCallback = () -> Unit
