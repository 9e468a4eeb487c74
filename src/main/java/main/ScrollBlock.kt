package main

import androidx.compose.foundation.gestures.ScrollScope
import kotlin.coroutines.Continuation

/**
 * The empty scroll block (MultiStepCoroutine kind 1): scrolling with it at UserInput priority scrolls
 * nothing and only cancels a running fling or scroll animation (ScrollableState.stopScroll).
 */
@Suppress("UNUSED_PARAMETER")
fun ScrollBlock(arity: Int, kind: Int, completion: Continuation<*>?): suspend ScrollScope.() -> Unit = {}
