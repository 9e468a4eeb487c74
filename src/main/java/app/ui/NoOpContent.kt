package app.ui

/** Content that shows nothing (a placeholder slot). */
object NoOpContent : () -> Unit {
    override fun invoke() {}
}
