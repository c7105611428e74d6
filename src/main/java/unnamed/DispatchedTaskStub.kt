package unnamed

/** The name the participant controller gives DispatchedTask (its unpin action is kind 6). */
typealias DispatchedTaskStub = DispatchedTask
