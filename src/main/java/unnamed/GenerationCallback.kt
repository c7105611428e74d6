package unnamed

/** Tells [runner]'s listener that [generation] is done. */
class GenerationCallback(private val runner: DebouncedRunner, private val generation: Long, kind: Int) : () -> Unit {
    override fun invoke() = runner.onDone(generation)
}
