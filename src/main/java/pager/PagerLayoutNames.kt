package pager

import androidx.compose.foundation.pager.PagerState

/** A pager's layout state: its orientation. */
class PagerLayoutState(val orientation: scrolling.Axis)

/** The key of a page ([kind] picks it). */
class IndexKeyLambda(val kind: Int)
