package actions

/** A page callback handed on as a click action (kind: the page's call site). */
class CallbackLambda(val kind: Int, val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}

/**
 * The actions of a page's loading overlay (kind 8: a tap on the overlay, 9: the loading dialog's
 * dismiss): while the request runs both do nothing, so taps and back do not reach the page.
 */
class OverlayLambda(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
