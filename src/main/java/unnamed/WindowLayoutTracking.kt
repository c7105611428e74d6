package unnamed

import java.util.concurrent.Executor
import java.util.function.Consumer
import kotlinx.coroutines.channels.ProducerScope

/** The tracker's backend, under the name the window-layout step reads. */
val AppContext.m: DeviceInfoBackend
    get() = backend

/** Hands each window layout it gets to [scope] (kind 1: the window-layout flow). */
class ScopeForwarder(val kind: Int, private val scope: ProducerScope<Any?>) : Consumer<Any?> {
    override fun accept(value: Any?) {
        scope.trySend(value)
    }
}

/** Runs each callback at once on the calling thread (kind 1). */
class CallbackExecutor(val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}

/** Unregisters [listener] from [tracker]'s backend when the layout flow closes (kind 1). */
class UnregisterAction(val kind: Int, private val tracker: AppContext, private val listener: Consumer<Any?>) : () -> Unit {
    override fun invoke() = tracker.backend.b(listener)
}
