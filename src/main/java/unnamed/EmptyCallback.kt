package unnamed

/** A callback that does nothing. */
object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
