package clicks

/** A click handed on to [callback] ([kind] 7: a sound page's done button, 10: a prompt's dismiss). */
class ClickForwarder(private val kind: Int, private val callback: Function1<Any?, Unit>) : () -> Unit {
    override fun invoke() = callback(Unit)
}
