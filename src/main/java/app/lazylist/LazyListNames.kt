package app.lazylist

/** A lazy layout's item keys by index. */
class IndexLookup(val table: Map<Int, Any?>)

/** A measured pager layout that can be shifted by a scroll without a new measure. */
class PagerSnapshot(val scrollOffset: Int, val canShift: Boolean) {
    fun shiftedBy(delta: Int, updateAnimations: Boolean): PagerSnapshot? =
        if (canShift) PagerSnapshot(scrollOffset + delta, canShift) else null
}

/** The scroll state of a pager as its drag step uses it (DispatchLambda branch 28). */
class PagerScrollState(var snapshot: PagerSnapshot) {
    var pendingScroll = 0f
    var scrollInProgress = false
    val snapshotState = androidx.compose.runtime.mutableStateOf<Any?>(snapshot)
    var hasLookahead = false
    var approachSnapshot: PagerSnapshot? = null
    val placementInvalidator = androidx.compose.runtime.mutableStateOf(Unit)
    var remeasurement: androidx.compose.ui.layout.Remeasurement? = null
    private var scrolled = 0f

    fun canScrollForward(): Boolean = true
    fun canScrollBackward(): Boolean = snapshot.scrollOffset > 0

    fun applySnapshot(result: PagerSnapshot, lookahead: Boolean, stayed: Boolean) {
        pendingScroll -= (result.scrollOffset - snapshot.scrollOffset)
        snapshot = result
        snapshotState.value = result
    }

    fun notifyScroll(consumed: Float, layout: PagerSnapshot) {
        scrolled += consumed
    }
}
