package wrappers

/** Runs [action] ([kind] 11: a guide page's primary button). */
class CallbackWrapper(private val kind: Int, private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
