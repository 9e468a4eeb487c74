package callbacks

/** A click handler ([kind] 5 or 6, as compiled) that runs [action]. */
class InvokeAction(private val kind: Int, private val action: Function0<*>) : () -> Unit {
    override fun invoke() {
        action()
    }
}
