package unnamed

/** The process's media factories: the camera enumerator (DependencyProvider kind 14), built on first use. */
object MediaFactory {
    @Suppress("UNCHECKED_CAST")
    @JvmField val cameraEnumerator: Lazy<Any?> = lazy(DependencyProvider(14) as () -> Any?)
}
