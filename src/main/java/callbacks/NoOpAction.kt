package callbacks

/** An action that does nothing when run ([kind]: the compiled lambda's case), e.g. a prompt's cancel. */
class NoOpAction(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
