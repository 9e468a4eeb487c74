package j0

/**
 * The single-axis scroll a drag delta feeds (of Compose's gesture code): [dragBy] takes the
 * delta in pixels along the axis. Only the library-copy case 28 of app.ui.callbacks.CaseDispatchLambda names it.
 */
fun interface AxisDragScope {
    fun dragBy(delta: Float)
}
