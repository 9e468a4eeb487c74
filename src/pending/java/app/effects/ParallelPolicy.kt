/*
 * Hands a CalendarHost task, built from the text, style, extra inputs and current layout direction
 * and density, to an executor provided through a composition local. Nothing happens when no
 * executor is provided or the text is not eligible.
 */
package app.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import app.codec.TextStyle2
import app.push.AppInitializer
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

@Composable
internal fun runOnExecutor(text: AnnotatedString, style: TextStyle2, param: Any, list: List<Any?>) {
    val executor = SharedExecutor.current as Executor?
    if (executor == null || !isParallelEligible(text.text.length)) {
        return
    }
    val layoutDirection = LocalLayoutDirection.current
    val density = LocalDensity.current
    try {
        // The runnable is remembered per set of inputs, so recomposition with unchanged inputs
        // reuses it, but execute is called again on each such pass.
        val runnable = remember(text, style, param, list, layoutDirection, density) {
            CalendarHost(style, layoutDirection, list, text, density, param)
        }
        executor.execute(runnable)
    } catch (e: RejectedExecutionException) {
        // The executor refused the task; the work is simply skipped.
    }
}

/**
 * Caches the core-count check so availableProcessors is read only on the first eligible call.
 */
private var parallelEnabled: Boolean? = null

// Only texts of medium length on devices with at least four cores are handed to the executor.
internal fun isParallelEligible(length: Int): Boolean {
    // Example: lengths 7 and 1000 are rejected, while 8 to 999 go on to the core check.
    if (length < 8 || length >= 1000) {
        return false
    }
    var cached = parallelEnabled
    if (cached == null) {
        val processors = Runtime.getRuntime().availableProcessors().toLong()
        cached = processors >= 4
        parallelEnabled = cached
    }
    return cached
}

private val SharedExecutor = staticCompositionLocalOf(AppInitializer(25))
