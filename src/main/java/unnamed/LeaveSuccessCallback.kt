package unnamed

/** The success callback of a leave (SuspendStepLambda kind 10): a voice controller step. */
typealias LeaveSuccessCallback = ConversationStateTask
