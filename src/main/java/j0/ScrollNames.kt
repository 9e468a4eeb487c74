package j0

/**
 * The single-axis scroll a drag delta feeds (R8 `f_2` of Compose's gesture code): [a] takes the
 * delta in pixels along the axis. Only the library-copy case 28 of app.ui.callbacks.CaseDispatchLambda names it.
 */
fun interface f_2 {
    fun a(delta: Float)
}
