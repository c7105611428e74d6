package unnamed

/** The name the transport and the waitlist give MultiSuspendLambda (their kinds 11 and 6). */
typealias StartJob = MultiSuspendLambda
