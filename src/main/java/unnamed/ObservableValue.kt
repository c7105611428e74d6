package unnamed

import kotlinx.coroutines.flow.StateFlow

/** A value that callers read with `value`: the coroutines library's state flow. */
typealias ObservableValue<T> = StateFlow<T>
