package app.defaults

/**
 * Not in the first commit: only ServiceFactory selector 7 names it (`Defaults.create()`), and no
 * first-commit code builds that selector, so nothing says what it holds. The plainest form: the
 * factory hands out this one shared instance.
 */
object Defaults {
    fun create(): Defaults = this
}
